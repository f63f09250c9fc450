/* Stand-in for a shrunk name of outside code: Compose's Alignment; a(size, space, direction) is the packed offset of the content. */
package r1;

public interface e_2 {
    long a(long size, long space, q2.m_2 layoutDirection);
}
