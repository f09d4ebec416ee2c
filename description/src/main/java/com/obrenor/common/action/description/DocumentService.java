/*
 * Builds the documentation module list for a project by combining scanned classes with parsed
 * source files. Construction creates a DocumentContext and registers the default handlers, scanner
 * and ignore rule; callers then load source paths and call scanPackages. scanPackages turns each
 * scanned class into a ModuleData through handler(), which picks the first module handler that
 * supports the class. It then adds a module for each parsed source class that carries a
 * docModuleKey tag and was not already produced from a class. Every handler shares the context, so
 * anything registered on it after construction affects later scans.
 */
package com.obrenor.common.action.description;

import com.obrenor.common.action.description.bean.ModuleData;
import com.obrenor.common.action.description.handler.ModuleHandler;
import com.obrenor.common.action.description.handler.impl.method.ActionMappingMethodHandler;
import com.obrenor.common.action.description.handler.impl.method.RequestMappingMethodHandler;
import com.obrenor.common.action.description.handler.impl.method.RestMappingMethodHandler;
import com.obrenor.common.action.description.handler.impl.module.ActionMappingModuleHandler;
import com.obrenor.common.action.description.handler.impl.module.ControllerModuleHandler;
import com.obrenor.common.action.description.handler.impl.parameter.DefineParameterHandler;
import com.obrenor.common.action.description.handler.impl.parameter.FormParameterHandler;
import com.obrenor.common.action.description.handler.impl.parameter.PathVariableParameterHandler;
import com.obrenor.common.action.description.handler.impl.parameter.RequestBodyParameterHandler;
import com.obrenor.common.action.description.handler.impl.parameter.RequestParamParameterHandler;
import com.obrenor.common.action.description.handler.impl.property.DefaultPropertyHandler;
import com.obrenor.common.action.description.handler.impl.result.DefaultResultHandler;
import com.obrenor.common.action.description.handler.impl.title.MethodCommentTitleHandler;
import com.obrenor.common.action.description.handler.impl.title.MethodSetTitleHandler;
import com.obrenor.common.action.description.handler.impl.title.ModuleCommentTitleHandler;
import com.obrenor.common.action.description.handler.impl.title.ModuleDefineTitleHandler;
import com.obrenor.common.action.description.handler.impl.title.ModuleSetTitleHandler;
import com.obrenor.common.action.description.handler.impl.validate.ValidationParameterValidateHandler;
import com.obrenor.common.action.description.handler.impl.validate.ValidationPropertyValidateHandler;
import com.obrenor.common.action.description.support.DocClassScanner;
import com.obrenor.common.action.description.support.impl.IgnoreJudgeImpl;
import com.obrenor.common.action.description.support.impl.SpringClassScanner;
import com.obrenor.common.action.description.util.JavaTagUtil;
import com.obrenor.common.action.description.util.TitleUtil;
import com.thoughtworks.qdox.model.DocletTag;
import com.thoughtworks.qdox.model.JavaClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DocumentService {
	private final DocumentContext documentContext;

	/**
	 * initialize() is public and only appends, so calling it again registers every default handler
	 * a second time.
	 */
	public DocumentService() {
		this.documentContext = new DocumentContext(this);
		initialize();
	}

	public void initialize() {

		// Order matters here: handler() stops at the first module handler whose support() accepts
		// the class, so a class that both handlers accept goes to ControllerModuleHandler.
		documentContext.addModuleHandler(new ControllerModuleHandler());
		documentContext.addModuleHandler(new ActionMappingModuleHandler());

		documentContext.addMethodHandler(new ActionMappingMethodHandler());
		documentContext.addMethodHandler(new RequestMappingMethodHandler());
		documentContext.addMethodHandler(new RestMappingMethodHandler());

		documentContext.addParameterHandler(new DefineParameterHandler());
		documentContext.addParameterHandler(new RequestBodyParameterHandler());
		documentContext.addParameterHandler(new RequestParamParameterHandler());
		documentContext.addParameterHandler(new PathVariableParameterHandler());
		documentContext.addParameterHandler(new FormParameterHandler());

		documentContext.addParameterValidateHandler(new ValidationParameterValidateHandler());

		documentContext.addPropertyHandler(new DefaultPropertyHandler());
		documentContext.addPropertyValidateHandler(new ValidationPropertyValidateHandler());

		documentContext.addModuleTitleHandler(new ModuleDefineTitleHandler());
		documentContext.addModuleTitleHandler(new ModuleSetTitleHandler());
		documentContext.addModuleTitleHandler(new ModuleCommentTitleHandler());

		documentContext.addMethodTitleHandler(new MethodSetTitleHandler());
		documentContext.addMethodTitleHandler(new MethodCommentTitleHandler());

		documentContext.addResultHandler(new DefaultResultHandler());

		documentContext.setDocClassScanner(new SpringClassScanner());
		documentContext.getIgnoreJudgeBox().add(new IgnoreJudgeImpl());
	}

	public void loadSource(String path) {
		documentContext.loadSource(path);
	}

	public void loadSource(String... path) {
		documentContext.loadSource(path);
	}

	/**
	 * 扫描项目
	 * 
	 * @param paths 要扫描的包名
	 * 
	 * @return
	 */
	public List<ModuleData> scanPackages(String... paths) {
		// Class scanning is optional; without a scanner the result holds only tagged source
		// classes.
		DocClassScanner cs = documentContext.getDocClassScanner();
		List<ModuleData> list = new ArrayList<>();
		Map<String, Class<?>> classMap = new HashMap<>();
		if (null != cs) {
			Set<Class<?>> classSet = cs.scan(paths);
			for (Class<?> classType : classSet) {
				ModuleData md = handler(classType);
				if (null != md) {
					list.add(md);
					// Only classes that produced a module are recorded, so a scanned class that
					// was ignored or unsupported can still appear through the source pass below if
					// it has a docModuleKey tag.
					classMap.put(classType.getName(), classType);
				}
			}
		}
		Map<String, JavaClass> map = documentContext.getSourceBox().getJavaFileMap();
		for (Map.Entry<String, JavaClass> e : map.entrySet()) {
			JavaClass jc = e.getValue();
			if (null == jc) {
				continue;
			}
			String className = jc.getFullyQualifiedName();
			// Skips source classes already documented from a scanned class, matched by fully
			// qualified name, so that no module is listed twice.
			if (!classMap.containsKey(className)) {
				DocletTag keyTag = jc.getTagByName("docModuleKey");
				if (null != keyTag) {
					String classSimpleName = jc.getSimpleName();

					String key = keyTag.getValue();
					String superKey = null;
					String title = "";
					String description = "";

					ModuleData md = new ModuleData();
					// Title and description both start from the Javadoc comment. For example, a
					// class Foo tagged docModuleKey with no comment gets title "Foo" and
					// description "", while a commented class gets its comment as description and
					// TitleUtil.handle applied to that comment as title.
					String comment = "";
					if (null != jc) {
						comment = jc.getComment();
						description = comment;
					}
					title = comment;
					// Falls back to JavaTagUtil when the tag is present but its value is null or
					// empty.
					if ((null == key || key.isEmpty()) && null != jc) {
						key = JavaTagUtil.getTagValueByName(jc, "docModuleKey");
					}
					// superKey is always null at this point, so every source-only module reads it
					// from the docModuleSuperKey tag.
					if ((null == superKey || superKey.isEmpty()) && null != jc) {
						superKey = JavaTagUtil.getTagValueByName(jc, "docModuleSuperKey");
					}
					if (null != title && !title.isEmpty()) {
						title = TitleUtil.handle(title);
					} else {
						title = classSimpleName;
					}
					if (null == description) {
						description = "";
					}
					md.setKey(key);
					md.setSuperKey(superKey);
					md.setTitle(title);
					md.setDescription(description);
					list.add(md);
				}
			}
		}
		return list;
	}

	/**
	 * 处理单个类,生成文档结构
	 * 
	 * @param clazz
	 * 
	 * @return
	 */
	public ModuleData handler(Class<?> clazz) {
		ModuleData data = null;
		if (null != clazz) {
			List<ModuleHandler> list = documentContext.getModuleHandlers();
			for (ModuleHandler handler : list) {
				// The ignore check does not depend on the handler, so it gives the same answer on
				// each pass; when it is true the loop ends before any handler runs and null is
				// returned.
				boolean isIgnore = this.documentContext.getIgnoreJudgeBox().ignore(documentContext, clazz);
				if (isIgnore) {
					break;
				}
				// The first supporting handler wins; if none supports the class, or the handler
				// list is empty, the result stays null and scanPackages drops it.
				if (handler.support(this.documentContext, clazz)) {
					data = handler.handle(documentContext, clazz);
					break;
				}
			}
		}
		return data;
	}

	public DocumentContext getDocumentContext() {
		return documentContext;
	}

	/**
	 * Delegates to the context, which drops only the loaded sources; registered handlers survive.
	 */
	public void clear() {
		this.documentContext.clear();
	}
}
