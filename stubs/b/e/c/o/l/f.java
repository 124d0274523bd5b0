package b.e.c.o.l;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Remote Config's config container under a shrunk name: keys and their values, made
 * by the builder b_2.
 */
public final class f {
    public final JSONObject values;

    f(JSONObject values) {
        this.values = values;
    }

    public static b_2 b() {
        return new b_2();
    }

    public static final class b_2 {
        public JSONObject a = new JSONObject();

        /**
         * Builds a container of its own copy of a.
         */
        public f a() throws JSONException {
            return new f(new JSONObject(a.toString()));
        }
    }
}
