// Stand-in for the obfuscated check helper b.t.Q: a not-null check with a message.
package b.t;

public class Q {

    /**
     * Throws NullPointerException carrying the message's string when object is null.
     */
    public static void a(Object object, Object message) {
        if (object == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }
}
