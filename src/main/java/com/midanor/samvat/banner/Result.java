package com.midanor.samvat.banner;

import java.util.List;

/**
 * Outcome of a banner request.
 */
public interface Result {
    void onFailure(String message);

    void onSuccess(List<BannerData> response);
}
