package com.drarevio.test;

/**
 * Shared data and steps of the hypothesis and distribution frame tests.
 */
class HypothesisFrames {

    static final String ONE = "Análisis::Una muestra::";
    static final String TWO = "Análisis::Dos Grupos(b|y)::";
    static final String PAIRED = "Análisis::Muestras pareadas::";

    /** X, Y paired quantitative; G two groups; G3 three groups; S, T yes/no; C constant. */
    static final String DATA;
    static {
        double[] x = {12.1, 10.4, 11.8, 9.7, 13.2, 10.9, 12.5, 11.1, 10.2, 12.9, 11.6, 10.8};
        double[] y = {11.0, 10.9, 11.2, 9.1, 12.0, 10.1, 12.7, 10.2, 9.8, 12.1, 11.9, 10.0};
        StringBuilder b = new StringBuilder("X\tY\tG\tG3\tS\tT\tC\n");
        for (int i = 0; i < x.length; i++)
            b.append(x[i]).append('\t').append(y[i]).append('\t').append(i % 2 == 0 ? "A" : "B").append('\t')
             .append("g" + (i % 3)).append('\t').append(i % 3 == 0 ? "si" : "no").append('\t')
             .append(i % 4 == 0 ? "si" : "no").append('\t').append("5").append('\n');
        DATA = b.toString();
    }

    static void load() {
        AppFixture.reset();
        AppFixture.loadData(DATA);
    }

    /** The text after "label" on its line of the output. */
    static String line(String text, String label) {
        int i = text.indexOf(label);
        if (i < 0) throw new AssertionError("no '" + label + "' in\n" + text);
        int end = text.indexOf('\n', i + label.length());
        return text.substring(i + label.length(), end < 0 ? text.length() : end).trim();
    }

    static double number(String text, String label) {
        return Double.parseDouble(line(text, label));
    }
}
