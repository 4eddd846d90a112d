/*
 * Subclasses BannerMatrixViewHolder with the clean-footprint tip turned off. A static Companion
 * hands out this class's Class object, and initPager returns it.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

public final class PoolCardType extends BannerMatrixViewHolder {

  public static final CompanionHelper Companion = new CompanionHelper();

  public static final Class initPager() {
    return Companion.getCardClass();
  }

  @Override
  public boolean showCleanFootPrintTip() {
    return false;
  }

  public static final class CompanionHelper {

    /**
     * Private, so the static Companion field is the only instance.
     */
    private CompanionHelper() {
    }

    public final Class getCardClass() {
      return PoolCardType.class;
    }
  }
}
