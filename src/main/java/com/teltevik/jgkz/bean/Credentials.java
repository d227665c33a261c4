package com.teltevik.jgkz.bean;

/**
 * Temporary OSS (STS) credentials from /file/getCredentials, with the bucket to upload to.
 */
public class Credentials {

    String accessKeyId;
    String accessKeySecret;
    String securityToken;
    String endpoint;
    String region;
    String bucketName;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getRegion() {
        return region;
    }

    public String getBucketName() {
        return bucketName;
    }
}
