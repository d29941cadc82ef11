package com.welvenex.cfg.biz.comparator;

import java.math.BigDecimal;
import java.util.Comparator;

/**
 * Ordena las tarifas de menor a mayor.
 */
public class TarifasSortComparator implements Comparator<BigDecimal> {

	/**
	 * compareTo ignores scale, so 0.4 and 0.40 compare as equal even though equals tells them
	 * apart.
	 */
	public int compare(BigDecimal tarifa1, BigDecimal tarifa2) {
		return tarifa1.compareTo(tarifa2);
	}
}
