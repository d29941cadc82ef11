/*
 * Integration tests of CfgTarifasCoherence against the live Coherence caches, reached through the
 * cache managers, and the CFG_APTE_ADM_TARIFA table, reached through ConnectionFactory. Each test
 * first loads data, with poner for cache entries or tarifaAportante for table rows. It then
 * queries and compares the result with a List of BigDecimal built by tarifas, so value, scale and
 * order must all match. Shared state lives outside the test object, which is why limpiar empties
 * all six caches and the table after every test.
 */
package com.welvenex.cfg.biz.mngr;

import static com.welvenex.cfg.biz.mngr.EjemploTarifas.tarifa;
import static com.welvenex.cfg.biz.mngr.EjemploTarifas.tarifaAportante;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.welvenex.cfg.biz.cache.AdmTarifasPensionCacheMngr;
import com.welvenex.cfg.biz.cache.AdmTarifasReformaTribCacheMngr;
import com.welvenex.cfg.biz.cache.AdmTarifasSLNCOMCacheMngr;
import com.welvenex.cfg.biz.cache.AdmTarifasSaludCacheMngr;
import com.welvenex.cfg.biz.cache.ClasesRiesgoCacheMngr;
import com.welvenex.cfg.biz.cache.DescuentosLey1429CacheMngr;
import com.welvenex.cfg.biz.model.RiesgoClaseVO;
import com.welvenex.cfg.biz.transfer.AdministradoraTarifaDTO;
import com.welvenex.cfg.biz.transfer.DescuentoLey1429DTO;
import com.welvenex.cfg.biz.transfer.TarifasCacheFilterDTO;
import com.welvenex.cfg.biz.type.ComponenteLiquidacionDescuentoType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.lucasian.common.jee.persistence.ConnectionFactory;
import com.lucasian.exception.ApplicationException;
import com.tangosol.net.NamedCache;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * Pruebas de {@link CfgTarifasCoherence} sobre los caches reales y la base de datos de {@link ConnectionFactory}.
 */
class CfgTarifasCoherenceTest {

	/**
	 * Subsystem ids 1 (salud) and 2 (pension), read through TipoSubSistemasType.
	 */
	private static final Integer SALUD = TipoSubSistemasType.SUBSISTEMA_SALUD.getIdSubsistema();
	private static final Integer PENSION = TipoSubSistemasType.SUBSISTEMA_PENSION.getIdSubsistema();
	/**
	 * Query date for most tests; FIN_2023 comes before it, so a row closing on FIN_2023 counts as
	 * expired at FECHA but as valid at the 2020 date used later.
	 */
	private static final Calendar FECHA = new GregorianCalendar(2024, Calendar.JUNE, 1);
	private static final Calendar FIN_2023 = new GregorianCalendar(2023, Calendar.DECEMBER, 31);

	/**
	 * JUnit Jupiter builds a new test instance for each test method by default, so each test gets
	 * its own CfgTarifasCoherence; the caches and the table are still shared.
	 */
	private final CfgTarifasCoherence coherence = new CfgTarifasCoherence();

	/**
	 * Runs after every test, even a failed one, so data put by one test never reaches the next; an
	 * exception here fails the test that just ran.
	 */
	@AfterEach
	void limpiar() throws Exception {
		for (NamedCache cache : Arrays.asList(AdmTarifasPensionCacheMngr.getInstance().getCache(),
		            AdmTarifasSaludCacheMngr.getInstance().getCache(), AdmTarifasSLNCOMCacheMngr.getInstance().getCache(),
		            AdmTarifasReformaTribCacheMngr.getInstance().getCache(), ClasesRiesgoCacheMngr.getInstance().getCache(),
		            DescuentosLey1429CacheMngr.getInstance().getCache())) {
			cache.clear();
		}
		try (Connection conn = ConnectionFactory.getConnection()) {
			// Deletes every row of the table, not only the rows the test inserted.
			conn.createStatement().executeUpdate("DELETE FROM CFG_APTE_ADM_TARIFA");
		}
	}

	/**
	 * Builds the expected lists from strings. BigDecimal.equals compares scale, so "0.04" does not
	 * equal "0.040", and List equality compares order, so expectations are written in the order
	 * the query should return.
	 */
	private static List<BigDecimal> tarifas(String... valores) {
		return Arrays.stream(valores).map(BigDecimal::new).collect(Collectors.toList());
	}

	/**
	 * Sets only the Administradora, the tipo de cotizante and vigente; everything else stays null
	 * and filtroTipoSubtipoCot stays false.
	 */
	private static TarifasCacheFilterDTO filtro(Integer idAdministradora, Integer idTpCotizante, Integer vigente) {
		TarifasCacheFilterDTO filtro = new TarifasCacheFilterDTO();
		filtro.setIdAdministradora(idAdministradora);
		filtro.setIdSoiTpCotizante(idTpCotizante);
		filtro.setVigente(vigente);
		return filtro;
	}

	/**
	 * Keys each value by the cache size before the put, so three values put into an empty cache
	 * get "0", "1" and "2". The returned list lets a test pass the same rows to the overloads that
	 * take already loaded tariffs.
	 */
	private static List<AdministradoraTarifaDTO> poner(NamedCache cache, AdministradoraTarifaDTO... valores) {
		for (AdministradoraTarifaDTO tf : valores) {
			cache.put(String.valueOf(cache.size()), tf);
		}
		return Arrays.asList(valores);
	}

	/**
	 * Fails unless the call throws ApplicationException, then returns its code for comparison.
	 */
	private static int codigo(Executable llamada) {
		return assertThrows(ApplicationException.class, llamada).getCodigo();
	}

	/**
	 * Aportante 900: en la 10 dos tarifas, en la 20 una vigente, una no vigente y una vencida; otro aportante en la 10
	 */
	private static void tarifasAportante() throws Exception {
		tarifaAportante("900", 10, "0.16", 1, null);
		tarifaAportante("900", 10, "0.04", 1, null);
		tarifaAportante("900", 20, "0.12", 1, null);
		tarifaAportante("900", 20, "0.3", 0, null);
		tarifaAportante("900", 20, "0.5", 1, FIN_2023);
		tarifaAportante("901", 10, "0.9", 1, null);
	}

	@Test
	void tarifasAportantePorAdministradora() throws Exception {
		tarifasAportante();
		// Rows come grouped by Administradora with ascending tariffs. 0.3 of Administradora 20
		// drops out for vigente 0, and 0.5 drops out because it ended on 2023-12-31, before FECHA;
		// aportante 901 is never read. Map.of ignores key order, but each list must keep its
		// order.
		Map<Integer, Collection<BigDecimal>> porAdministradora = coherence.consultarTarifasAportante(1, "900", FECHA);
		assertEquals(Map.of(10, tarifas("0.04", "0.16"), 20, tarifas("0.12")), porAdministradora);
	}

	@Test
	void tarifasAportanteEnAdministradora() throws Exception {
		tarifasAportante();
		TarifasCacheFilterDTO filtro = filtro(null, null, 1);
		filtro.setIdSoiTpDocAportante(1);
		filtro.setNumDocAportante("900");
		filtro.setFechaVigencia(FECHA);
		// The Administradora comes as the second argument while the filter's idAdministradora
		// stays null; with vigente 1 and FECHA, only 0.12 of Administradora 20 is left.
		assertEquals(tarifas("0.12"), coherence.consultarTarifasApteAdministradora(filtro, 20));
	}

	@Test
	void tarifasPensionConLasDelAportanteDadasOLeidas() throws Exception {
		poner(AdmTarifasPensionCacheMngr.getInstance().getCache(), tarifa(10, PENSION, "0.16", 1, null, 1),
		            tarifa(10, PENSION, "0.12", 1, null, 1), tarifa(20, PENSION, "0.14", 1, null, 1));
		TarifasCacheFilterDTO filtro = filtro(10, 1, null);
		// The given tariffs 0.12 and 0.03 are merged with the cached 0.16 and 0.12 of
		// Administradora 10: 0.12 appears once, the result is ascending, and 0.14 of
		// Administradora 20 is left out.
		assertEquals(tarifas("0.03", "0.12", "0.16"),
		            coherence.consultarTarifasAdministradoraPension(filtro, tarifas("0.12", "0.03")));

		tarifasAportante();
		filtro.setIdSoiAportante(1);
		filtro.setIdSoiTpDocAportante(1);
		filtro.setNumDocAportante("900");
		// Without a given list, the aportante's tariffs come from the table: rows 0.16 and 0.04 of
		// aportante 900 at Administradora 10, with vigente and date unset so neither filters.
		// These merge with the cache into 0.04, 0.12, 0.16.
		assertEquals(tarifas("0.04", "0.12", "0.16"), coherence.consultarTarifasAdministradoraPension(filtro));
	}

	@Test
	void tarifasSaludDelCacheODeLasCargadas() throws Exception {
		AdministradoraTarifaDTO vencida = tarifa(10, SALUD, "0.16", 1, null, 1);
		vencida.setFechaFinVigAdmTarifa(FIN_2023);
		List<AdministradoraTarifaDTO> cargadas = poner(AdmTarifasSaludCacheMngr.getInstance().getCache(),
		            tarifa(10, SALUD, "0.125", 1, null, 1), tarifa(10, SALUD, "0.04", 1, null, 1),
		            tarifa(10, SALUD, "0.085", 2, null, 1), tarifa(10, SALUD, "0.07", 1, null, 0),
		            tarifa(20, SALUD, "0.1", 1, null, 1), vencida);
		TarifasCacheFilterDTO filtro = filtro(10, 1, 1);
		filtro.setFechaVigencia(FECHA);

		// Only 0.04 and 0.125 of Administradora 10 pass the tipo 1, vigente 1 and FECHA filters;
		// 0.085, 0.07, the row of Administradora 20 and vencida, which ended in 2023, are dropped.
		assertEquals(tarifas("0.04", "0.125"), coherence.consultarTarifasAdministradoraSalud(filtro));
		// The same rows go through the overload with given tariffs: 0.03 is added and 0.04 is not
		// repeated.
		assertEquals(tarifas("0.03", "0.04", "0.125"),
		            coherence.consultarTarifasAdministradoraSalud(filtro, tarifas("0.04", "0.03"), cargadas));

		filtro.setFechaVigencia(new GregorianCalendar(2020, Calendar.JANUARY, 1));
		// At 2020-01-01 vencida is still in force, so 0.16 joins; a null given list is accepted,
		// and the cached and loaded overloads agree.
		assertEquals(tarifas("0.04", "0.125", "0.16"), coherence.consultarTarifasAdministradoraSalud(filtro));
		assertEquals(tarifas("0.04", "0.125", "0.16"), coherence.consultarTarifasAdministradoraSalud(filtro, null, cargadas));
	}

	@Test
	void subtipo12SoloFiltraPorSubtipo() throws Exception {
		List<AdministradoraTarifaDTO> cargadas = poner(AdmTarifasSaludCacheMngr.getInstance().getCache(),
		            tarifa(10, SALUD, "0.125", 1, null, 1), tarifa(10, SALUD, "0.02", 3, 12, 1));
		TarifasCacheFilterDTO filtro = filtro(10, 1, null);
		filtro.setIdSoiSubtpCotizante(12);
		// With subtipo 12, only the row built with 12 is returned, even though the filter also
		// asks for tipo 1.
		assertEquals(tarifas("0.02"), coherence.consultarTarifasAdministradoraSalud(filtro));
		assertEquals(tarifas("0.02"), coherence.consultarTarifasAdministradoraSalud(filtro, null, cargadas));

		filtro.setIdSoiSubtpCotizante(5);
		// Subtipo 5 matches no row, so the tipo match applies and 0.125 is returned.
		assertEquals(tarifas("0.125"), coherence.consultarTarifasAdministradoraSalud(filtro, null, cargadas));
	}

	@Test
	void clasesRiesgoVigentesEnOrden() throws Exception {
		NamedCache cache = ClasesRiesgoCacheMngr.getInstance().getCache();
		cache.put(3, claseRiesgo(3, 1, null));
		cache.put(1, claseRiesgo(1, 1, new GregorianCalendar(2030, Calendar.JANUARY, 1)));
		cache.put(2, claseRiesgo(2, 1, FIN_2023));
		cache.put(4, claseRiesgo(4, 0, null));
		List<Integer> ids = new ArrayList<Integer>();
		// The expected ids are 1 and 3 in ascending order, although 3 was put first: 2 ended in
		// 2023, 4 has vigente 0, 3 has no end date and 1 ends in 2030.
		for (RiesgoClaseVO clase : coherence.consultarClasesRiesgo(1, FECHA)) {
			ids.add(clase.getIdClaseRiesgo());
		}
		assertEquals(Arrays.asList(1, 3), ids);
	}

	private static RiesgoClaseVO claseRiesgo(int id, int vigente, Calendar fin) {
		// Every class starts on 2020-01-01, before FECHA, so only vigente and the end date decide
		// the result.
		RiesgoClaseVO clase = new RiesgoClaseVO();
		clase.setIdClaseRiesgo(id);
		clase.setVigente(vigente);
		clase.setFechaInicioVigencia(new GregorianCalendar(2020, Calendar.JANUARY, 1));
		clase.setFechaFinVigencia(fin);
		return clase;
	}

	@Test
	void descuentoLey1429PorDeptoYMeses() throws Exception {
		NamedCache cache = DescuentosLey1429CacheMngr.getInstance().getCache();
		cache.put("1", descuento(ComponenteLiquidacionDescuentoType.SENA, "05", 0, 12, "1"));
		cache.put("2", descuento(ComponenteLiquidacionDescuentoType.SENA, "05", 12, 24, "0.75"));
		cache.put("3", descuento(ComponenteLiquidacionDescuentoType.ICBF, "05", 12, 24, "0.5"));
		cache.put("4", descuento(ComponenteLiquidacionDescuentoType.SENA, "08", 12, 24, "0.25"));
		ComponenteLiquidacionDescuentoType sena = ComponenteLiquidacionDescuentoType.SENA;

		// 12 falls in [12, 24), not in [0, 12), because the lower limit is inclusive and the upper
		// exclusive, giving 0.75; the ICBF row and the department 08 row never match.
		assertEquals(new BigDecimal("0.75"), coherence.consultarDescuentoLey1429PorDeptoYExistencia("05", 12, sena));
		// -1 lies below every range and yields BigDecimal.ZERO. In contrast, 24 lies on the upper
		// limit of the last range and raises code 3060 with the department and the months as
		// parameters.
		assertEquals(BigDecimal.ZERO, coherence.consultarDescuentoLey1429PorDeptoYExistencia("05", -1, sena));
		ApplicationException sinDescuento = assertThrows(ApplicationException.class,
		            () -> coherence.consultarDescuentoLey1429PorDeptoYExistencia("05", 24, sena));
		assertEquals(3060, sinDescuento.getCodigo());
		assertArrayEquals(new Object[] { "05", 24 }, sinDescuento.getParametros());
	}

	private static DescuentoLey1429DTO descuento(ComponenteLiquidacionDescuentoType componente, String codDpto,
	            int limiteInferior, int limiteSuperior, String descuento) {
		DescuentoLey1429DTO dto = new DescuentoLey1429DTO();
		dto.setIdComponenteLiquidacion(componente.getCod());
		dto.setCodDepartamento(codDpto);
		dto.setLimiteInferior(limiteInferior);
		dto.setLimiteSuperior(limiteSuperior);
		dto.setDescuento(new BigDecimal(descuento));
		return dto;
	}

	/**
	 * Tarifas SLN-COM: salud de las administradoras 10 y 20, pension de la 30
	 */
	private static List<AdministradoraTarifaDTO> tarifasSLNCOM() {
		// Seven rows keyed "0" to "6" in the emptied SLN-COM cache, also returned for the
		// overloads that take loaded rows.
		return poner(AdmTarifasSLNCOMCacheMngr.getInstance().getCache(), tarifa(10, SALUD, "0.04", 1, null, 1),
		            tarifa(10, SALUD, "0.12", 1, 7, 1), tarifa(10, SALUD, "0.085", 1, null, 0),
		            tarifa(10, SALUD, "0.02", 1, null, 1), tarifa(20, SALUD, "0.07", 1, null, 1),
		            tarifa(30, PENSION, "0.16", 1, null, 1), tarifa(30, PENSION, "0.13", 1, null, 1));
	}

	@Test
	void tarifasSaludSLNCOMPorTipoOSubtipo7() throws Exception {
		tarifasSLNCOM();
		TarifasCacheFilterDTO filtro = filtro(10, 1, 1);
		// With no subtipo and filtroTipoSubtipoCot false, 0.12 (the row built with 7) and 0.085
		// (built with vigente 0) are left out.
		assertEquals(tarifas("0.02", "0.04"), coherence.consultarTarifasSaludSLNCOM(filtro));
		filtro.setIdSoiSubtpCotizante(7);
		// Subtipo 7 narrows the result to the row built with 7.
		assertEquals(tarifas("0.12"), coherence.consultarTarifasSaludSLNCOM(filtro));

		filtro.setIdSoiSubtpCotizante(null);
		filtro.setFiltroTipoSubtipoCot(true);
		// With the flag true and no subtipo, the subtipo-7 row is returned alongside the tipo
		// matches.
		assertEquals(tarifas("0.02", "0.04", "0.12"), coherence.consultarTarifasSaludSLNCOM(filtro));
		// Vigente null lets 0.085 back in, while 0.12 stays out because the flag is false again.
		assertEquals(tarifas("0.02", "0.04", "0.085"), coherence.consultarTarifasSaludSLNCOM(filtro(10, 1, null)));
	}

	@Test
	void tarifasSLNCOMDeLasCargadas() throws Exception {
		List<AdministradoraTarifaDTO> cargadas = tarifasSLNCOM();
		// The list overload restricted to salud returns 0.12 as well, unlike the cache overload
		// with the same filter.
		assertEquals(tarifas("0.02", "0.04", "0.12"),
		            coherence.consultarTarifasSLNCOM(filtro(10, 1, 1), TipoSubSistemasType.SUBSISTEMA_SALUD, cargadas));

		TarifasCacheFilterDTO extranjero = filtro(10, 1, 1);
		extranjero.setIdSoiExtranjeria(7);
		// For extranjeria 7, the cache and list overloads are expected to agree; no value is
		// fixed.
		assertEquals(coherence.consultarTarifasSaludSLNCOM(extranjero),
		            coherence.consultarTarifasSLNCOM(extranjero, TipoSubSistemasType.SUBSISTEMA_SALUD, cargadas));
	}

	@Test
	void todasTarifasSLNCOMVigentes() throws Exception {
		tarifasSLNCOM();
		List<BigDecimal> vigentes = new ArrayList<BigDecimal>();
		// Returns rows of every Administradora in force at FECHA, including the pension rows 0.13
		// and 0.16; only 0.085, with vigente 0, is missing. The list is sorted first because the
		// returned order is not asserted.
		for (AdministradoraTarifaDTO tf : coherence.consultarTodasTarifasSaludSLNCOM(FECHA)) {
			vigentes.add(tf.getTarifa());
		}
		vigentes.sort(null);
		assertEquals(tarifas("0.02", "0.04", "0.07", "0.12", "0.13", "0.16"), vigentes);
	}

	@Test
	void tarifasPensionSLNCOM() throws Exception {
		tarifasSLNCOM();
		// The same two pension tariffs come back with or without tipo and vigente.
		assertEquals(tarifas("0.13", "0.16"), coherence.consultarTarifasPensionSLNCOM(filtro(30, 1, 1)));
		assertEquals(tarifas("0.13", "0.16"), coherence.consultarTarifasPensionSLNCOM(filtro(30, null, null)));
	}

	@Test
	void tarifasLey1607AportanteClaseD() throws Exception {
		// No cache is filled here: null gives 0.04 alone, and 5 adds 0 after it, in that order.
		assertEquals(tarifas("0.04"), coherence.consultarTarifasSaludLey1607AportanteClaseD(null));
		assertEquals(tarifas("0.04", "0"), coherence.consultarTarifasSaludLey1607AportanteClaseD(5));
	}

	/**
	 * Tarifas ley 1607: salud de las administradoras 10 y 20 (una de la 10 para extranjeria 5), pension de la 40
	 */
	private static List<AdministradoraTarifaDTO> tarifasLey1607() {
		return poner(AdmTarifasReformaTribCacheMngr.getInstance().getCache(), tarifa(10, SALUD, "0.04", 1, null, 1),
		            tarifa(10, SALUD, "0", 3, 5, 1), tarifa(10, SALUD, "0.085", 2, null, 1),
		            tarifa(10, SALUD, "0.125", 1, null, 1), tarifa(20, SALUD, "0.04", 1, null, 1),
		            tarifa(40, PENSION, "0.16", 1, null, 1));
	}

	@Test
	void tarifasLey1607PorTipoOExtranjeria() throws Exception {
		tarifasLey1607();
		TarifasCacheFilterDTO filtro = filtro(10, 1, 1);
		filtro.setIdSoiExtranjeria(5);
		// Extranjeria 5 adds the 0 row, built with 5, to the tipo-1 rows 0.04 and 0.125; 0.085
		// still fails the tipo.
		assertEquals(tarifas("0", "0.04", "0.125"), coherence.consultarTarifasSaludLey1607(filtro));
	}

	@Test
	void tarifasLey1607DeLasCargadas() throws Exception {
		List<AdministradoraTarifaDTO> cargadas = tarifasLey1607();
		// Here the rows come first and the filter second, the opposite of consultarTarifasSLNCOM;
		// without extranjeria, only the tipo matches remain.
		assertEquals(tarifas("0.04", "0.125"), coherence.consultarTarifasSaludLey1607(cargadas, filtro(10, 1, 1)));
		TarifasCacheFilterDTO filtro = filtro(10, 1, 1);
		filtro.setIdSoiExtranjeria(5);
		assertEquals(tarifas("0", "0.04", "0.125"), coherence.consultarTarifasSaludLey1607(cargadas, filtro));
		filtro.setIdSoiTpCotizante(null);
		// With tipo null and extranjeria 5, only the extranjeria row is left.
		assertEquals(tarifas("0"), coherence.consultarTarifasSaludLey1607(cargadas, filtro));
	}

	@Test
	void administradorasTarifasSaludLey1607() throws Exception {
		tarifasLey1607();
		List<BigDecimal> salud = new ArrayList<BigDecimal>();
		// Every salud row of the reform cache, from all Administradoras: 0.04 appears twice, once
		// for 10 and once for 20, and the pension row 0.16 is missing.
		for (AdministradoraTarifaDTO tf : coherence.consultarAdministradorasTarifasSaludLey1607()) {
			salud.add(tf.getTarifa());
		}
		salud.sort(null);
		assertEquals(tarifas("0", "0.04", "0.04", "0.085", "0.125"), salud);
	}

	@Test
	void sinFiltroSinAdministradoraOSinAportante() {
		// A filter with every field null. The codes show that a null filter gives 3050, a filter
		// without an Administradora gives 3052, and a null aportante in consultarTarifasAportante
		// gives 3053.
		TarifasCacheFilterDTO sinAdministradora = new TarifasCacheFilterDTO();
		assertEquals(3050, codigo(() -> coherence.consultarTarifasAdministradoraPension(null, null)));
		assertEquals(3050, codigo(() -> coherence.consultarTarifasAdministradoraSalud(null)));
		assertEquals(3050, codigo(() -> coherence.consultarTarifasSaludSLNCOM(null)));
		assertEquals(3050, codigo(() -> coherence.consultarTarifasSLNCOM(null, null, new ArrayList<>())));
		assertEquals(3050, codigo(() -> coherence.consultarTarifasPensionSLNCOM(null)));
		assertEquals(3050, codigo(() -> coherence.consultarTarifasSaludLey1607(null)));
		assertEquals(3050, codigo(() -> coherence.consultarTarifasSaludLey1607(new ArrayList<>(), null)));
		assertEquals(3052, codigo(() -> coherence.consultarTarifasAdministradoraPension(sinAdministradora)));
		assertEquals(3052, codigo(() -> coherence.consultarTarifasAdministradoraSalud(sinAdministradora)));
		assertEquals(3052, codigo(() -> coherence.consultarTarifasSaludSLNCOM(sinAdministradora)));
		assertEquals(3052, codigo(() -> coherence.consultarTarifasSLNCOM(sinAdministradora, null, new ArrayList<>())));
		assertEquals(3052, codigo(() -> coherence.consultarTarifasPensionSLNCOM(sinAdministradora)));
		assertEquals(3052, codigo(() -> coherence.consultarTarifasSaludLey1607(sinAdministradora)));
		assertEquals(3052, codigo(() -> coherence.consultarTarifasSaludLey1607(new ArrayList<>(), sinAdministradora)));
		assertEquals(3052, codigo(() -> coherence.consultarTarifasApteAdministradora(sinAdministradora, null)));
		assertEquals(3053, codigo(() -> coherence.consultarTarifasAportante(null, null, FECHA)));
	}
}
