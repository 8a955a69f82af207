/*
 * Draws one image at the canvas origin at its own width and height, resizing the canvas to 500 by
 * 500 on each paint.
 */
package com.drarevio.ui;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;

class CanvasImagenGrafico extends java.awt.Canvas {

    Image im;

    public CanvasImagenGrafico(Image i) {
        im = i;
    }

    public void paint(Graphics g) {
        setSize(500, 500);
        int width = im.getWidth(this);
        int height = im.getHeight(this);
        g.drawImage(im, 0, 0, width, height, this);
    }
}
