/*
 * Empty Fragment subclass that serves as the shared base for fragments.
 */
package org.yy.moto.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
