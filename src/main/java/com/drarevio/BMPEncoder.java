/*
 * Copies the image onto a new RGB buffer of the given width and height, drawn at the origin, and
 * writes that buffer to the named file as BMP through ImageIO. Any exception goes to ErrorManager
 * instead of the caller.
 */
package com.drarevio;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Guarda una imagen en un fichero BMP de 24 bits.
 */
public class BMPEncoder {
    public void saveBitmap(String strFileName, Image img, int intWidth, int intHeight) {
        try {
            BufferedImage bi = new BufferedImage(intWidth, intHeight, BufferedImage.TYPE_INT_RGB);
            bi.getGraphics().drawImage(img, 0, 0, null);
            ImageIO.write(bi, "bmp", new File(strFileName));
        } catch (Exception ex) {
            com.drarevio.ui.ErrorManager.error("BMPEncoder", ex);
        }
    }
}
