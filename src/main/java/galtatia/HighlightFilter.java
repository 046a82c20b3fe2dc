package galtatia;

import java.awt.image.ColorModel;
import java.awt.image.RGBImageFilter;

/**
 *
 * This class implements a non-inplace filter for ImageFilterProducers.
 * Can be used for emphasizing effects. For example, by caching a highlighted copy
 * of an image for use during mouseOvers. The class can be constructed by specifying
 * the percentage amount of highlighting. A 0.0 percentage produces an exact copy of the
 * source image; a 1.0 percentage is the maximum highlighting.
 *
 * E.g.,
 *
 *   // make an img exactly the same as img
 *   FilteredImageSource fis1 = new FilteredImageSource(img.getSource(), new HighlightFilter(0.0));
 *   anotherImage = createImage(fis1);
 *
 *   // make an img a 50% more highlighted than img
 *   FilteredImageSource fis2 = new FilteredImageSource(img.getSource(), new HighlightFilter(0.5));
 *   anotherImage = createImage(fis2);
 *
 */

public class HighlightFilter extends RGBImageFilter {


    private double percent; // percent of original image to add to highlight image


    public HighlightFilter(double percent) {

        this.percent = percent;
        // percent is clamped to the range 0.0 to 1.0.
        if (this.percent<0) this.percent = 0.0;
        if (this.percent>1.0) this.percent = 1.0;
        // filterRGB ignores x and y, so colour model entries can be filtered directly.
        canFilterIndexColorModel = true;

    }


    public int filterRGB(int x, int y, int rgb) {

        ColorModel cm = ColorModel.getRGBdefault();
        int a = cm.getAlpha(rgb);
        int r = cm.getRed(rgb);
        int g = cm.getGreen(rgb);
        int b = cm.getBlue(rgb);

        // Each channel is scaled by 1 + percent: at 0.5, 100 becomes 150 and 200 becomes 300,
        // which is capped at 255. Black stays black.
        int new_r = (int)(r + r * percent);
        int new_g = (int)(g + g * percent);
        int new_b = (int)(b + b * percent);

        if (new_r>255) new_r = 255;
        if (new_g>255) new_g = 255;
        if (new_b>255) new_b = 255;

        // The original alpha is kept.
        return ( (a << 24) | (new_r << 16) | (new_g << 8)  | new_b );

    }


}
