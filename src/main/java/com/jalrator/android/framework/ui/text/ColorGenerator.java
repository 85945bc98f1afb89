/*
 * Holds a list of ARGB colours and returns one picked at random on each call; MATERIAL is a shared
 * instance of twelve opaque colours.
 */
package com.jalrator.android.framework.ui.text;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/** Picks background colours for TextDrawable badges. */
public class ColorGenerator {

    public static final ColorGenerator MATERIAL = new ColorGenerator(Arrays.asList(
            0xffe57373, 0xfff06292, 0xffba68c8, 0xff9575cd, 0xff7986cb, 0xff64b5f6,
            0xff4fc3f7, 0xff4dd0e1, 0xff4db6ac, 0xff81c784, 0xffaed581, 0xffff8a65));

    private final List<Integer> colors;
    private final Random random = new Random();

    public ColorGenerator(List<Integer> colors) {
        this.colors = colors;
    }

    public int getRandomColor() {
        // An empty list makes nextInt throw IllegalArgumentException.
        return colors.get(random.nextInt(colors.size()));
    }
}
