package galtatia;

import java.awt.image.ColorModel;
import java.awt.image.RGBImageFilter;

/**
 *
 * This class implements a non-inplace filter for ImageFilterProducers.
 * Can be used to create fade/blending effects. Alpha can be 0-255; 0=fully transparent, 255=fully opaque.
 *
 * E.g.,
 *
 *  // make an img about 25% opaque
 *  FilteredImageSource fis = new FilteredImageSource(img.getSource(), new FadeFilter(64));
 *  anotherImage = createImage(fis);
 *
 */

public class FadeFilter extends RGBImageFilter {


    private int alpha;



    public FadeFilter(int i) {
        setAlpha(i);
        // filterRGB ignores x and y, so palette entries can be filtered instead of every pixel.
        canFilterIndexColorModel = true;
    }


    public void setAlpha(int a) {

        if (a < 0) a = 0;
        if (a > 255) a = 255;
        alpha = a;

    }


    public int getAlpha() {
        return alpha;
    }


    public int filterRGB(int x, int y, int rgb) {

        ColorModel cm = ColorModel.getRGBdefault();
        int r = cm.getRed(rgb);
        int g = cm.getGreen(rgb);
        int b = cm.getBlue(rgb);
        // The source alpha is replaced, not scaled: alpha 64 turns an opaque red 0xFFFF0000 into
        // 0x40FF0000, and transparent pixels get alpha 64 too.
        return ( (alpha << 24) | (r << 16) | (g << 8)  | b );

    }


}
