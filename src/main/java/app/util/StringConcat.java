package app.util;

public class StringConcat {

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static String build(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }
}
