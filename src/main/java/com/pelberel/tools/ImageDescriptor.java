/*
 * Pairs an image with its file name, the objects that own it, and a count of those owners.
 * Equality compares file names only, so a descriptor built from just a file name equals any
 * descriptor for that file.
 */
package com.pelberel.tools;

import java.awt.Image;
import java.util.Vector;

/**
 * Describes an image: its file name, its owners and a reference count.
 */
class ImageDescriptor {

	Image  image;
	String filename;
	Vector owners = new Vector(1);
	int    refCount;

	ImageDescriptor(Image image, String filename, Object owner) {
		this.image = image;
		this.filename = filename;
		addOwner(owner);
    }

	/**
	 * This descriptor starts with no image and no owners, so hasReferences is false.
	 */
	ImageDescriptor(String filename) {
		this.filename = filename;
    }

	void addOwner(Object owner) {
		owners.addElement(owner);
		refCount++;
	}

	/**
	 * Removes every occurrence and decrements once per removal, so an owner added twice lowers the
	 * count by two.
	 */
	void removeOwner(Object owner) {
		while(owners.removeElement(owner))
			refCount--;
	}

	public boolean equals(Object other) {		
		return other instanceof ImageDescriptor && 
			((ImageDescriptor)other).filename.equals(filename);
	}

	boolean hasReferences() {
		return refCount > 0;
	}

	Image getImage() {
		return image;
	}

	public String toString() {
		return getClass().getName() + " with filename \"" + filename + "\"";			
	}
}
