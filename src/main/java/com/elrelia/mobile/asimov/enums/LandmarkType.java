/*
 * Names three landmark shapes and matches shape strings case-insensitively, treating a rectangle
 * as a kind of polygon.
 */
package com.elrelia.mobile.asimov.enums;

public enum LandmarkType {
    Circle,
    Rectangle,
    Polygon;


    public static LandmarkType getEnumFromNameString(String typeAsString) {
        for (LandmarkType type : LandmarkType.values()) {
            if (type.name().equalsIgnoreCase(typeAsString)) {
                return type;
            }
        }

        // Nothing matched, which includes a null argument, because equalsIgnoreCase(null) is
        // false.
        return null;
    }

    public static boolean isTypeCircle(String typeAsString) {
        return Circle.name().equalsIgnoreCase(typeAsString);
    }

    public static boolean isTypePolygon(String typeAsString) {
        // A rectangle string also passes, so both "RECTANGLE" and "polygon" return true.
        return Polygon.name().equalsIgnoreCase(typeAsString) || isTypeRectangle(typeAsString);
    }

    public static boolean isTypeRectangle(String typeAsString) {
        return Rectangle.name().equalsIgnoreCase(typeAsString);
    }
}
