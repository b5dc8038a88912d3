/*
 * Plain bean pairing two int values, an image id and a text value, with getters and setters.
 */
package com.fentalix.data;

//图片与文字的数据
public class ImageAndTextData {
	private int imageId;
	private int text;
		
	public int getImageId() {
		return imageId;
	}
	public void setImageId(int imageId) {
		this.imageId = imageId;
	}
	public int getText() {
		return text;
	}
	public void setText(int text) {
		this.text = text;
	}
	
}
