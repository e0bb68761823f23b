// Stand-in for the Facebook SDK's GraphResponse.
package com.facebook;

public class GraphResponse {

    /** The stand-in's Graph answers from the access token, with no request that can fail. */
    public FacebookException getError() {
        return null;
    }
}
