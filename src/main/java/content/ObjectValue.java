package content;

/** A value of an ObjectKeyframeAnimatable's keyframes. */
public interface ObjectValue {
}
