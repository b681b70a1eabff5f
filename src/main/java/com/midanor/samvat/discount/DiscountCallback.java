package com.midanor.samvat.discount;

import com.midanor.samvat.offer.data.DiscountResponse;

/**
 * Outcome of a discount request.
 */
public interface DiscountCallback {
    void onSuccess(DiscountResponse response);

    void onFailure(String message);
}
