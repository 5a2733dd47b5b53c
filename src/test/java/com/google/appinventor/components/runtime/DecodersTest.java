/*
 * Runs every public decoder in ResponseDecoders on reply values built from UTF-8 byte arrays,
 * Longs and nested lists, and checks the Java value each one produces. It then reads every public
 * field reflectively to confirm that each decoder's toString is distinct. The test also covers the
 * text form of ConnectionSettings.
 */
package com.google.appinventor.components.runtime;

import static com.google.appinventor.components.runtime.ResponseDecoders.*;
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.junit.Test;

public class DecodersTest {
    /**
     * UTF-8 encoding lets multi-byte text such as "é" round-trip through stringDecoder and
     * stringListDecoder.
     */
    private static byte[] b(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void eachDecoderGivesTheValueItsNameSays() throws Exception {
        List<Object> counts = Arrays.asList(b("ch"), 3L);
        // The same name-and-count list becomes a map to Long with one decoder and a map to String
        // with the other.
        assertEquals(Map.of("ch", 3L), pubsubNumsubDecoder.decode(counts));
        assertEquals(Map.of("ch", "3"), pubsubNumsubMapDecoder.decode(counts));
        assertEquals(Arrays.asList("é", null), stringListDecoder.decode(Arrays.asList(b("é"), null)));
        List<Object> nested = Arrays.asList(1L, Arrays.asList(2L));
        List<?> copy = (List<?>) evalDecoder.decode(nested);
        assertEquals(nested, copy);
        // The eval decoder rebuilds nested lists instead of reusing them, while objectDecoder
        // below hands back the very same list.
        assertNotSame(nested.get(1), copy.get(1));
        assertSame(counts, objectDecoder.decode(counts));
        assertEquals(counts, listDecoder.decode(counts));
        assertEquals(7, intDecoder.decode(7L));
        assertEquals(1.5, doubleDecoder.decode(b("1.5")));
        assertEquals(7L, longDecoder.decode(7L));
        assertEquals("ok", stringDecoder.decode(b("ok")));
        assertArrayEquals(b("ok"), (byte[]) bytesDecoder.decode(b("ok")));
        assertEquals(2005L, timeDecoder.decode(Arrays.asList(b("2"), b("5000"))));
        assertEquals(Map.entry("k", "v"), pairDecoder.decode(Arrays.asList(b("k"), b("v"))));
        assertEquals(Map.of("k", "v"), mapDecoder.decode(Arrays.asList(b("k"), b("v"))));
        // The duplicate "a" collapses, leaving a two-element set.
        assertEquals(Set.of("a", "b"), setDecoder.decode(Arrays.asList(b("a"), b("b"), b("a"))));
        assertNull(nullableDecoder.decode(null));
        assertEquals("x", nullableDecoder.decode(b("x")));
        // Each coordinate pair is parsed into a double[], and a null entry stays null in place.
        List<?> geo = (List<?>) geoDecoder.decode(Arrays.asList(Arrays.asList(b("1.5"), b("2")), null));
        assertArrayEquals(new double[] {1.5, 2}, (double[]) geo.get(0), 0);
        assertNull(geo.get(1));
        assertEquals(Map.entry("0", List.of("k")), scanDecoder.decode(Arrays.asList(b("0"), Arrays.asList(b("k")))));
        assertArrayEquals(new Object[] {1L, null}, (Object[]) arrayDecoder.decode(Arrays.asList(1L, null)));
        assertArrayEquals(b("k"), ((byte[][]) keyDecoder.decode(Arrays.asList(b("k"))))[0]);
        // every decoder names what it returns, each differently
        Set<String> names = new HashSet<>();
        // getFields returns every public field, so each one must hold a non-null decoder. A shared
        // toString would shrink the set below 20.
        for (Field f : ResponseDecoders.class.getFields()) {
            names.add(f.get(null).toString());
        }
        assertEquals(20, names.size());
        // The expected text is built from the first, second and fifth constructor arguments.
        assertEquals("h:80*3", new ConnectionSettings("h", 80, 1, 1, 3).toString());
    }
}
