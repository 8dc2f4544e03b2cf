/*
 * Maps lowercase two-letter region codes to string resources holding each region's display name.
 * regionForLanguage looks up a code against the constant names and falls back to gb when nothing
 * matches.
 */
package pl.velrabex.gomessenger.presentation.view.enums;

import pl.velrabex.gomessenger.presentation.R;

public enum CountryRegion {

    ar(R.string.region_ar),
    au(R.string.region_au),
    at(R.string.region_at),
    be(R.string.region_be),
    br(R.string.region_br),
    ca(R.string.region_ca),
    cn(R.string.region_cn),
    cz(R.string.region_cz),
    dk(R.string.region_dk),
    fi(R.string.region_fi),
    fr(R.string.region_fr),
    de(R.string.region_de),
    hu(R.string.region_hu),
    in(R.string.region_in),
    id(R.string.region_id),
    ie(R.string.region_ie),
    il(R.string.region_il),
    it(R.string.region_it),
    jp(R.string.region_jp),
    my(R.string.region_my),
    nl(R.string.region_nl),
    nz(R.string.region_nz),
    no(R.string.region_no),
    ph(R.string.region_ph),
    pl(R.string.region_pl),
    ru(R.string.region_ru),
    sg(R.string.region_sg),
    sk(R.string.region_sk),
    kr(R.string.region_kr),
    es(R.string.region_es),
    se(R.string.region_se),
    ch(R.string.region_ch),
    th(R.string.region_th),
    gb(R.string.region_gb),
    us(R.string.region_us);

    /**
     * Resource id of the display name, set once by the constructor.
     */
    public int regionNameRes;

    CountryRegion(int resName) {
        this.regionNameRes = resName;
    }

    /**
     * Scans all 35 constants in declaration order with a case-insensitive match. For example, "PL"
     * returns pl and "xx" returns gb. A null argument also returns gb, because equalsIgnoreCase
     * returns false for null.
     */
    public static CountryRegion regionForLanguage(String language) {
        CountryRegion result = gb;

        for (CountryRegion region : CountryRegion.values()) {
            if (region.name().equalsIgnoreCase(language)) {
                result = region;
                break;
            }
        }
        return result;
    }
}
