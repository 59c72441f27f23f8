package com.tornenor.wty;

/**
 * One layer of a composition, known by its name.
 */
public class Layer {
    private final String name;

    public Layer(String name) {
        this.name = name;
    }

    /**
     * One line: the prefix, then the layer's name.
     */
    public String describe(String prefix) {
        return prefix + name + "\n";
    }
}
