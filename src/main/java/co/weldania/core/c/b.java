package co.weldania.core.c;

/** Thread type flags, combined as masks (Thread.typeIs). */
public class b {
    /** A private one-to-one thread: the thread's entity id is the other user's jid. */
    public static int d = 0x1;
    /** A private group thread. */
    public static int f = 0x2;
}
