package geometry.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a double per key; a key never set gives 0.
 */
public class ValueMap {
    private final Map values = new HashMap();

    public void setDouble(Object key, double value) {
        values.put(key, Double.valueOf(value));
    }

    public double getDouble(Object key) {
        Double value = (Double) values.get(key);
        return value == null ? 0 : value.doubleValue();
    }
}
