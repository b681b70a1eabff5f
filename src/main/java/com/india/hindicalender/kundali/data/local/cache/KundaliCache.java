/*
 * Holds five separately fetched response objects of one profile in public fields that callers read
 * and assign directly; the class has no logic of its own.
 */
package com.india.hindicalender.kundali.data.local.cache;

import com.midanor.samvat.kundali.data.network.models.response.KalaspaDetails;
import com.midanor.samvat.kundali.data.network.models.response.MangalikRoot;
import com.midanor.samvat.kundali.data.network.models.response.PitraDosha;
import com.midanor.samvat.kundali.data.network.models.response.SandeshastiLifeDetailsBase;
import com.midanor.samvat.kundali.data.network.models.response.SandeshasticurrentDetails;

/** A profile's stored dosha answers (ProfileRepository.getCache / saveCache); a null field is not fetched yet. */
public class KundaliCache {
    public KalaspaDetails kalaspaDetails;
    public MangalikRoot mangalikRoot;
    public PitraDosha pitraDosha;
    /**
     * The two sandeshasti slots are independent, so either one can be filled while the other stays
     * null.
     */
    public SandeshastiLifeDetailsBase sandeshastiLife;
    public SandeshasticurrentDetails sandeshastiCurrent;
}
