/*
 * Holds a small nested payload: a bucket sub-object, a session id, an RSA public key as text and a
 * group of share URLs. All of these are filled through setters with no checks.
 */
package com.belberel.specialline.json;

public class Resource {

    private BucketBean bucket;
    private String session_id;
    /**
     * The key is kept as a String, so turning it into a java.security PublicKey needs decoding by
     * the caller. A null here means the key was never set.
     */
    private String rsa_pub_key;
    private UrlsBean urls;

    public UrlsBean getUrls() {
        return urls;
    }

    public void setUrls(UrlsBean urls) {
        this.urls = urls;
    }

    public String getRsa_pub_key() {
        return rsa_pub_key;
    }

    public void setRsa_pub_key(String rsa_pub_key) {
        this.rsa_pub_key = rsa_pub_key;
    }

    public BucketBean getBucket() {
        return bucket;
    }

    public void setBucket(BucketBean bucket) {
        this.bucket = bucket;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    /**
     * Because BucketBean and UrlsBean are static, they can be built without a Resource instance.
     * bucket and urls stay null until their setters run, so a chained call such as
     * getUrls().getSl_share_url() needs a null check.
     */
    public static class BucketBean {

        private String sunsslimg;

        public String getSunsslimg() {
            return sunsslimg;
        }

        public void setSunsslimg(String sunsslimg) {
            this.sunsslimg = sunsslimg;
        }
    }

    public static class UrlsBean {

        private String sl_share_url;
        private String invite_share_url;
        private String company_share_url;
        private String cargo_share_url;

        public String getSl_share_url() {
            return sl_share_url;
        }

        public void setSl_share_url(String sl_share_url) {
            this.sl_share_url = sl_share_url;
        }

        public String getInvite_share_url() {
            return invite_share_url;
        }

        public void setInvite_share_url(String invite_share_url) {
            this.invite_share_url = invite_share_url;
        }

        public String getCompany_share_url() {
            return company_share_url;
        }

        public void setCompany_share_url(String company_share_url) {
            this.company_share_url = company_share_url;
        }

        public String getCargo_share_url() {
            return cargo_share_url;
        }

        public void setCargo_share_url(String cargo_share_url) {
            this.cargo_share_url = cargo_share_url;
        }
    }
}
