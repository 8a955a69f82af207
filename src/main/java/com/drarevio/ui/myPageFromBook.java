/*
 * Prints a vector of text lines and an image onto a page through the Printable interface. setText
 * and setGrafico only store the content. print then draws the lines downward from the point (72,
 * 85), and the image at that same origin, so the two overlap when both are set.
 */
package com.drarevio.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Vector;

public class myPageFromBook implements Printable
{
  Font fnt = new Font("Courier",Font.PLAIN,10);
  Font fnt2 = new Font("Helvetica-Bold",Font.PLAIN,8);
  String texto = "";
  Vector v_texto = null;
  Image im = null;
  int im_width = 0;
  int im_height = 0;

  public void setText(Vector v_t)
  {
    v_texto = v_t;
  }

  public void setGrafico(Image i)
  {
    im = i;
  }

  public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException
  {
    if (v_texto!=null)
    {
      int n_lin = v_texto.size();
      int nLinConTexto = 0;
      for (int i=0; i<n_lin; i++)
      {
        // draw line
        g.setFont(fnt);
        g.setColor(Color.black);
        String strTexto =(String) v_texto.elementAt(i);
        // Newlines become spaces because drawString renders a single line.
        strTexto = strTexto.replace('\n',' ');
        // Line n gets baseline 85+12n; for example, the third line (n=2) lands at 109.
        g.drawString(strTexto, 72, 85+(12*nLinConTexto));
        nLinConTexto++;
      }
    }
    if (im!=null)
    {
      CanvasImagenGrafico c = new CanvasImagenGrafico(im);
      Frame f = new Frame("Prueba");
      f.add(c);
      f.pack();
      // The packed temporary frame serves as the image observer for the size queries, and it is
      // disposed after drawing.
      int width = im.getWidth(f);
      int height = im.getHeight(f);

      g.drawImage(im, 72, 85, width, height, null);
      f.dispose();
    }
    return Printable.PAGE_EXISTS;
  }
}
