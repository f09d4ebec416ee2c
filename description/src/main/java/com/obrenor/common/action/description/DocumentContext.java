/*
 * Holds the shared state for one documentation run: scan settings, loaded source files, ordered
 * lists of handlers for modules, methods, parameters, properties, titles and results, the ignore
 * rules, validation data, an Ant-style path matcher, the class scanner and a link back to the
 * owning DocumentService. The service fills the handler lists and sets the scanner when it is
 * constructed, then passes this object into each module handler and ignore check, so handlers can
 * reach every other piece through it. Sources must be loaded before a scan for source-based
 * modules to appear.
 */
package com.obrenor.common.action.description;

import com.obrenor.common.action.description.box.ValidationDataBox;
import com.obrenor.common.action.description.config.ScanConfig;
import com.obrenor.common.action.description.handler.MethodHandler;
import com.obrenor.common.action.description.handler.MethodTitleHandler;
import com.obrenor.common.action.description.handler.ModuleHandler;
import com.obrenor.common.action.description.handler.ModuleTitleHandler;
import com.obrenor.common.action.description.handler.ParameterHandler;
import com.obrenor.common.action.description.handler.ParameterValidateHandler;
import com.obrenor.common.action.description.handler.PropertyHandler;
import com.obrenor.common.action.description.handler.PropertyValidateHandler;
import com.obrenor.common.action.description.handler.ResultHandler;
import com.obrenor.common.action.description.source.SourceBox;
import com.obrenor.common.action.description.support.DocClassScanner;
import com.obrenor.common.action.description.support.IgnoreJudgeBox;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.AntPathMatcher;

public class DocumentContext {

	/**
	 * Unlike most fields this one is not final, because setScanConfig replaces the whole object; a
	 * caller still holding the old instance will not see later changes.
	 */
	private ScanConfig scanConfig = new ScanConfig();

	/**
	 * Parsed source files; DocumentService reads their Java file map to add modules that scanned
	 * classes did not already produce.
	 */
	private final SourceBox sourceBox = new SourceBox();

	private final List<ModuleHandler> moduleHandlers = new ArrayList<>();
	private final List<MethodHandler> methodHandlers = new ArrayList<>();
	private final List<ParameterHandler> parameterHandlers = new ArrayList<>();
	private final List<ParameterValidateHandler> parameterValidateHandlers = new ArrayList<>();
	private final List<PropertyHandler> propertyHandlers = new ArrayList<>();
	private final List<PropertyValidateHandler> propertyValidateHandlers = new ArrayList<>();
	private final List<ModuleTitleHandler> moduleTitleHandlers = new ArrayList<>();
	private final List<MethodTitleHandler> methodTitleHandlers = new ArrayList<>();
	private final List<ResultHandler> resultHandlers = new ArrayList<>();
	private final IgnoreJudgeBox ignoreJudgeBox = new IgnoreJudgeBox();
	private final ValidationDataBox validationDataBox = new ValidationDataBox();
	private final AntPathMatcher pathMatcher = new AntPathMatcher();
	/**
	 * Stays null until it is set; when it is null, DocumentService skips class scanning and builds
	 * modules only from loaded sources.
	 */
	private DocClassScanner docClassScanner;
	/**
	 * Set once, in the constructor; DocumentService passes itself here while it is still being
	 * constructed, before any handlers are registered.
	 */
	private final DocumentService documentService;

	public DocumentContext(DocumentService documentService) {
		this.documentService = documentService;
	}

	public ScanConfig getScanConfig() {
		return scanConfig;
	}

	public void setScanConfig(ScanConfig scanConfig) {
		this.scanConfig = scanConfig;
	}

	public SourceBox getSourceBox() {
		return sourceBox;
	}

	public void loadSource(String... paths) {
		sourceBox.load(paths);
	}

	/**
	 * Each of these getters returns the live list rather than a copy, so adding to or removing
	 * from it changes what later processing sees.
	 */
	public List<ModuleHandler> getModuleHandlers() {
		return moduleHandlers;
	}

	public List<MethodHandler> getMethodHandlers() {
		return methodHandlers;
	}

	public List<ParameterHandler> getParameterHandlers() {
		return parameterHandlers;
	}

	public List<ParameterValidateHandler> getParameterValidateHandlers() {
		return parameterValidateHandlers;
	}

	public List<PropertyHandler> getPropertyHandlers() {
		return propertyHandlers;
	}

	public List<PropertyValidateHandler> getPropertyValidateHandlers() {
		return propertyValidateHandlers;
	}

	public List<ModuleTitleHandler> getModuleTitleHandlers() {
		return moduleTitleHandlers;
	}

	public List<MethodTitleHandler> getMethodTitleHandlers() {
		return methodTitleHandlers;
	}

	public List<ResultHandler> getResultHandlers() {
		return resultHandlers;
	}

	public DocumentService getDocumentService() {
		return documentService;
	}

	/**
	 * Handlers keep their insertion order; DocumentService gives a class to the first module
	 * handler that supports it, so a handler registered earlier has priority.
	 */
	public void addModuleHandler(ModuleHandler handler) {
		moduleHandlers.add(handler);
	}

	public void addMethodHandler(MethodHandler handler) {
		methodHandlers.add(handler);
	}

	public void addParameterHandler(ParameterHandler handler) {
		parameterHandlers.add(handler);
	}

	public void addParameterValidateHandler(ParameterValidateHandler handler) {
		parameterValidateHandlers.add(handler);
	}

	public void addPropertyHandler(PropertyHandler handler) {
		propertyHandlers.add(handler);
	}

	public void addPropertyValidateHandler(PropertyValidateHandler handler) {
		propertyValidateHandlers.add(handler);
	}

	public void addModuleTitleHandler(ModuleTitleHandler handler) {
		moduleTitleHandlers.add(handler);
	}

	public void addMethodTitleHandler(MethodTitleHandler handler) {
		methodTitleHandlers.add(handler);
	}

	public void addResultHandler(ResultHandler handler) {
		resultHandlers.add(handler);
	}

	/**
	 * @return the docClassScanner
	 */
	public DocClassScanner getDocClassScanner() {
		return docClassScanner;
	}

	/**
	 * @param docClassScanner the docClassScanner to set
	 */
	public void setDocClassScanner(DocClassScanner docClassScanner) {
		this.docClassScanner = docClassScanner;
	}

	public IgnoreJudgeBox getIgnoreJudgeBox() {
		return ignoreJudgeBox;
	}

	public ValidationDataBox getValidationDataBox() {
		return validationDataBox;
	}

	public AntPathMatcher getPathMatcher() {
		return pathMatcher;
	}

	/**
	 * Only the loaded sources are dropped; handlers, scanner, ignore rules, validation data and
	 * scan settings stay in place for reuse.
	 */
	public void clear() {
		sourceBox.clear();
	}
}
