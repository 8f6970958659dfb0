package app.callbacks;

public final class EventCallback implements c.f.a.f.a.d.c_2 {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final EventCallback INSTANCE = new EventCallback();

    // The result is only cast and otherwise ignored.
    @Override
    public void a(Object obj) {
        // Any other type throws ClassCastException.
        c.f.a.f.a.d.b result = (c.f.a.f.a.d.b) obj;
    }
}
