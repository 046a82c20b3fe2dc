/*
 * Maps message-box icon keys to GIF paths relative to wherever the images are loaded from.
 */
package com.pelberel.resources;

import java.util.ListResourceBundle;

/**
 *
 * This class contains button icons of Message boxes
 *
 */
public class ButtonIconsBundle extends ListResourceBundle
{
    public Object[][] getContents()
    {
	return contents;
    }

    static final Object[][] contents = {
      	{"IDR_MBICONINFO",   "gifs/iconinfo.gif"},
	{"IDR_MBICONSTOP",   "gifs/exclam32.gif"},
	{"IDR_MBICONEXCLAMATION", "gifs/exclam32.gif"},
	{"IDR_MBICONQUESTION",    "gifs/quest32.gif"}
    };
}
