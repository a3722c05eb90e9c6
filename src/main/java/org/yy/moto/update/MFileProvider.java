/*
 * Empty subclass of androidx FileProvider, inheriting all its file-sharing behaviour.
 */
package org.yy.moto.update;

import androidx.core.content.FileProvider;

public class MFileProvider extends FileProvider {
}
