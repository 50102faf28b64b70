// Replacement for the torsarel_api library.
package org.torsarel.torsarel_api.data;

public record ConfigParam(Class<?> type, String comment, Object defaultValue, Object min, Object max) {
}
