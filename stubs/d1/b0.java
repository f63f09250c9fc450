/* Stand-in for a shrunk name of outside code: the Compose runtime's MutableState (a value holder). */
package d1;

public class b0 {
    private Object value;

    public b0(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
