/* Stand-in for outside code the files name only through a field: Compose's AnnotatedString (its text in C). */
package c2;

public final class f_2 {
    public final String C;

    public f_2(String text) {
        this.C = text;
    }
}
