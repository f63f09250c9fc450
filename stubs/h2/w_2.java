/* Stand-in for a shrunk name of outside code: Compose's TextFieldValue (text a, packed selection b). */
package h2;

public final class w_2 {
    public final c2.f_2 a;
    public final long b;

    public w_2(c2.f_2 text, long selection) {
        this.a = text;
        this.b = selection;
    }

    /** copy$default: bit 0 of mask keeps the text (bit 2, the composition, has no field here). */
    public static w_2 a(w_2 value, Object text, long selection, int mask) {
        return new w_2((mask & 1) != 0 ? value.a : (c2.f_2) text, selection);
    }
}
