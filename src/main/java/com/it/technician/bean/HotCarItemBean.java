/*
 * Holds an id, cartypeName and logoUrl, which the only constructor sets through the setters, so
 * the class has no no-argument constructor.
 */
package com.it.technician.bean;

public class HotCarItemBean {
    private String id;

    private String cartypeName;

    private String logoUrl;

    /**
     * Arguments are stored unchecked, so null or empty strings are kept as given.
     */
    public HotCarItemBean(String id, String cartypeName, String logoUrl) {
        setId(id);

        setCartypeName(cartypeName);

        setLogoUrl(logoUrl);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCartypeName() {
        return cartypeName;
    }

    public void setCartypeName(String cartypeName) {
        this.cartypeName = cartypeName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
