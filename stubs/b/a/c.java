// Stand-in for the injection runtime's null check.
package b.a;

public final class c {

    public static <T> T a(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
