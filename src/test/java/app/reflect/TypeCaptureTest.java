/*
 * Checks that TypeCapture keeps a type in Gson's canonical form and rejects null.
 */
package app.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.internal.$Gson$Types;

import org.junit.Test;

import java.lang.reflect.Type;
import java.util.List;

public class TypeCaptureTest {
    /**
     * Declared only so that its generic type List<String> can be read by reflection.
     */
    List<String> names;

    static class Capture extends TypeCapture<Object> {
        Capture(Type type) {
            super(type);
        }
    }

    @Test
    public void keepsTheCanonicalFormAndRefusesNull() throws Exception {
        Type fieldType = TypeCaptureTest.class.getDeclaredField("names").getGenericType();
        // The captured type must equal the ownerless parameterized type that Gson builds for
        // List<String>.
        assertEquals($Gson$Types.newParameterizedTypeWithOwner(null, List.class, String.class),
                new Capture(fieldType).capturedType);
        assertThrows(NullPointerException.class, () -> new Capture(null));
    }
}
