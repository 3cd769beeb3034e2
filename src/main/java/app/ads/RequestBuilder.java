package app.ads;

import UPT23e7.coVde_2;
import b.aux_2;
import b.coU_2;
import zpxct4.COZ_2;
import zpxcvth.COR_2;
import zpxcvth.COX;

/**
 * Each override narrows the builder's return type so chained calls keep the RequestBuilder type.
 */
public final class RequestBuilder extends coU_2 {
  @Override
  public final aux_2 AUFgt() {
    // This cast holds only while the superclass returns this same instance.
    return (RequestBuilder) super.AUFgt();
  }

  @Override
  public final aux_2 AUKfr() {
    // Sets the flag directly and returns this, without calling the superclass method.
    PrNlo = true;
    return this;
  }

  @Override
  public final aux_2 AUZ(Class cls) {
    return (RequestBuilder) super.AUZ(cls);
  }

  @Override
  public final aux_2 AuN(coVde_2 value) {
    return (RequestBuilder) super.AuN(value);
  }

  @Override
  public final aux_2 Aux() {
    return (RequestBuilder) super.Aux();
  }

  @Override
  public final aux_2 COR(int i, int i2) {
    return (RequestBuilder) super.COR(i, i2);
  }

  @Override
  public final aux_2 COX(COR_2 value) {
    return (RequestBuilder) super.COX(value);
  }

  @Override
  public final aux_2 COZ(float f) {
    return (RequestBuilder) super.COZ(f);
  }

  @Override
  public final aux_2 CoYr4() {
    return (RequestBuilder) super.CoYr4();
  }

  @Override
  public final aux_2 NUT() {
    return (RequestBuilder) super.NUT();
  }

  @Override
  public final aux_2 aUx_2() {
    return (RequestBuilder) super.aUx_2();
  }

  @Override
  public final aux_2 auXde(COZ_2 value) {
    return (RequestBuilder) super.auXde(value);
  }

  @Override
  public final aux_2 aux(aux_2 other) {
    return (RequestBuilder) super.aux(other);
  }

  @Override
  public final aux_2 cOC(COX option, Object value) {
    return (RequestBuilder) super.cOC(option, value);
  }

  @Override
  public final RequestBuilder clone() {
    // clone delegates to aUx_2 rather than super.clone, so both calls give the same result.
    return (RequestBuilder) super.aUx_2();
  }

  @Override
  public final aux_2 coU() {
    return (RequestBuilder) super.coU();
  }

  @Override
  public final aux_2 coVde() {
    return (RequestBuilder) super.coVde();
  }

  @Override
  public final aux_2 nuF() {
    return (RequestBuilder) super.nuF();
  }

  /**
   * Merges the other options into this builder and returns it as a RequestBuilder.
   */
  public final RequestBuilder wrap(aux_2 other) {
    return (RequestBuilder) super.aux(other);
  }
}
