package co.weldania.core.types;

/** Thread type flags, combined as masks (Thread.typeIs). */
public class ThreadType {
    /** A private one-to-one thread: the thread's entity id is the other user's jid. */
    public static int PRIVATE_ONE_TO_ONE = 0x1;
    /** A private group thread. */
    public static int PRIVATE_GROUP = 0x2;
}
