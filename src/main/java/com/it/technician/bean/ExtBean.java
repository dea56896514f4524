/*
 * Write-only holder. The four device and client values are set one by one and the object is then
 * serialized as a whole, since nothing reads them back.
 */
package com.it.technician.bean;

/**
 * Device details sent as the ext parameter.
 */
public class ExtBean {
    private String deviceModel;
    private String deviceOS;
    private String useClient;
    private String useClientVer;

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    public void setUseClient(String useClient) {
        this.useClient = useClient;
    }

    public void setUseClientVer(String useClientVer) {
        this.useClientVer = useClientVer;
    }
}
