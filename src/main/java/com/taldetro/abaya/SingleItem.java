/*
 * One list entry: drawable resource id, title and URL.
 */
package com.taldetro.abaya;

public class SingleItem {
	int image;
	String title;
	String url;

	public SingleItem(int image, String title, String url) {
		this.image = image;
		this.title = title;
		this.url = url;
	}
}
