// Stand-in for a shrunk name of outside code (V4): the receiver that a feature-resolution request hands its result to.
package V4;

public interface ResultDispatcher {
    void dispatch(int code, Object value);
}
