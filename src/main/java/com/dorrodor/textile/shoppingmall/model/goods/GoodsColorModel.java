/*
 * Holds a colour name and its image string; unlike the other classes in the model packages it
 * implements no BaseModel interface.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

/**
 * A colour option with its image.
 */
public class GoodsColorModel {
    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
