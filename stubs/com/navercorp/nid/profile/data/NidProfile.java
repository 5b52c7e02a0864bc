// Stand-in for the NAVER login SDK (com.navercorp.nid), which Maven Central doesn't serve: the account fields of a profile reply.
package com.navercorp.nid.profile.data;

public class NidProfile {
    private final String id;
    private final String email;

    public NidProfile(String id, String email) {
        this.id = id;
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }
}
