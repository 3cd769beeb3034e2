package b;

import UPT23e7.coVde_2;
import bitmap.ScaleStrategy;
import engine.CacheStrategy;
import request.BaseOptions;
import transform.OptionKey;
import transform.RequestKey;
import zpxct4.COZ_2;
import zpxcvth.COR_2;
import zpxcvth.COX;

/**
 * Glide's request options under the second set of obfuscated names, which the app's options class
 * calls; each hands on to the BaseOptions name of the same option.
 */
public interface aux_2 extends BaseOptions {
    @Override
    default aux_2 AUFgt() {
        return this;
    }

    @Override
    default aux_2 AUKfr() {
        return (aux_2) BaseOptions.super.AUKfr();
    }

    @Override
    default aux_2 AUZ(Class resourceClass) {
        return (aux_2) BaseOptions.super.AUZ(resourceClass);
    }

    default aux_2 AuN(coVde_2 strategy) {
        return (aux_2) AuN((CacheStrategy) strategy);
    }

    default aux_2 Aux() {
        return this;
    }

    @Override
    default aux_2 COR(int width, int height) {
        return (aux_2) BaseOptions.super.COR(width, height);
    }

    default aux_2 COX(COR_2 key) {
        return (aux_2) COX((RequestKey) key);
    }

    @Override
    default aux_2 COZ(float multiplier) {
        return (aux_2) BaseOptions.super.COZ(multiplier);
    }

    @Override
    default aux_2 CoYr4() {
        return this;
    }

    @Override
    default aux_2 NUT() {
        return this;
    }

    /** A copy of these options. */
    aux_2 aUx_2();

    default aux_2 auXde(COZ_2 strategy) {
        return (aux_2) auXde((ScaleStrategy) strategy);
    }

    default aux_2 aux(aux_2 other) {
        return (aux_2) aux((BaseOptions) other);
    }

    default aux_2 cOC(COX key, Object value) {
        return (aux_2) cOC((OptionKey) key, value);
    }

    @Override
    default aux_2 coU() {
        return this;
    }

    @Override
    default aux_2 coVde() {
        return this;
    }

    @Override
    default aux_2 nuF() {
        return this;
    }
}
