/*
 * Two mutable fields set through setters; SpanUtil.build reads them when it runs, so set both
 * first.
 */
package unnamed;

/**
 * The html source of a text and the target that loads its images, for SpanUtil.build.
 */
public class SpanBuilder {
    public String source;
    public TextViewTarget target;

    public void setSource(String source) {
        this.source = source;
    }

    public void setTarget(TextViewTarget target) {
        this.target = target;
    }
}
