/*
 * Runs DocumentService over sample classes and checks what it produces: paths, HTTP and content
 * types, parameters, result trees, resolved generic fields, texts read from source, ignore rules
 * and validation. Each test builds a new service and loads the sample sources before describing
 * UserController, so titles and descriptions from comments depend on that order.
 */
package com.obrenor.common.action.description;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrenor.common.action.description.bean.MethodData;
import com.obrenor.common.action.description.bean.ModuleData;
import com.obrenor.common.action.description.bean.ParameterData;
import com.obrenor.common.action.description.bean.PropertyData;
import com.obrenor.common.action.description.bean.ValidateData;
import com.obrenor.common.action.description.sample.IgnoredController;
import com.obrenor.common.action.description.sample.UserAction;
import com.obrenor.common.action.description.sample.UserController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DocumentServiceTest {

	/**
	 * A relative file: pattern, so the tests assume the working directory is the description
	 * module root.
	 */
	static final String SOURCES = "file:src/test/java/com/obrenor/common/action/description/sample/*.java";

	DocumentService service;
	ModuleData users;

	@BeforeEach
	void setUp() {
		service = new DocumentService();
		service.loadSource(SOURCES);
		// Sources must already be loaded at this point, or the titles fall back to class names.
		users = service.handler(UserController.class);
	}

	/**
	 * Matches by simple name, so the first overload wins. It returns null when no method matches,
	 * which the ignore test relies on.
	 */
	static MethodData method(ModuleData module, String name) {
		return module.getMethods().stream().filter(m -> name.equals(m.getName())).findFirst().orElse(null);
	}

	static PropertyData node(List<PropertyData> nodes, String name) {
		return nodes.stream().filter(p -> name.equals(p.getName())).findFirst().orElse(null);
	}

	/**
	 * The names are sorted so that assertions do not depend on the order in which fields are
	 * reported.
	 */
	static List<String> names(List<PropertyData> nodes) {
		return nodes.stream().map(PropertyData::getName).sorted().collect(Collectors.toList());
	}

	/**
	 * A property whose validates is null gives an empty list. Otherwise the rules keep their
	 * stored order.
	 */
	static List<String> validates(PropertyData property) {
		List<String> list = new ArrayList<>();
		if (null != property.getValidates()) {
			for (ValidateData vd : property.getValidates()) {
				list.add(vd.getType() + ":" + vd.getValue());
			}
		}
		return list;
	}

	@Test
	void describesSpringController() {
		assertEquals(Arrays.asList("/users"), users.getPaths());

		MethodData get = method(users, "get");
		assertEquals(Set.of("/users/{id}"), get.getActions());
		assertEquals(List.of("get"), get.getMethodTypes());
		assertEquals(List.of("application/x-www-form-urlencoded"), get.getContentTypes());
		// Only the shape of the key is checked, not its value.
		assertTrue(get.getKey().matches("[0-9a-f]{32}"));
		ParameterData id = get.getParameters().get(0);
		// An integer id parameter is sent as an item and maps to the JSON integer type.
		assertEquals("item", id.getParameterType());
		assertEquals("id", id.getProperty().getName());
		assertEquals("integer", id.getProperty().getType());
		assertEquals("object", get.getResult().getType());

		// an unannotated parameter is an item too
		MethodData list = method(users, "list");
		// Parameters keep their declaration order.
		assertEquals(List.of("page", "keyword"), list.getParameters().stream().map(p -> p.getProperty().getName()).collect(Collectors.toList()));
		assertEquals("array", list.getResult().getType());
		// An array result holds its element type as the first node.
		assertEquals("object", list.getResult().getNodes().get(0).getType());

		MethodData save = method(users, "save");
		assertEquals(List.of("post"), save.getMethodTypes());
		assertEquals(List.of("application/json"), save.getContentTypes());
		assertEquals(List.of("body"), save.getParameterTypes());
		PropertyData user = save.getParameters().get(0).getProperty();
		assertEquals("object", user.getType());
		assertEquals(List.of("address", "addresses", "code", "id", "tags", "userName"), names(user.getNodes()));
		assertEquals("city", node(user.getNodes(), "address").getNodes().get(0).getName());
		PropertyData tags = node(user.getNodes(), "tags");
		assertEquals("array", tags.getType());
		assertEquals("string", tags.getNodes().get(0).getType());
		// A map property's single child is its value type, named mapKey, and its own nodes are the
		// fields of the value bean.
		PropertyData mapValue = node(user.getNodes(), "addresses").getNodes().get(0);
		assertEquals("mapKey", mapValue.getName());
		assertEquals("city", mapValue.getNodes().get(0).getName());
		// The save result has the same field names as its parameter bean.
		assertEquals(names(user.getNodes()), names(save.getResult().getNodes()));

		// a void method has no result
		assertNull(method(users, "check").getResult());
	}

	@Test
	void resolvesGenericBeanFields() {
		List<PropertyData> page = method(users, "page").getResult().getNodes();
		assertEquals(List.of("array", "first", "items", "total"), names(page));
		assertEquals("integer", node(page, "total").getType());
		assertEquals("object", node(page, "first").getType());
		assertTrue(names(node(page, "first").getNodes()).contains("userName"));
		PropertyData items = node(page, "items");
		assertEquals("array", items.getType());
		// The element of items resolves to the concrete User class rather than a type variable, so
		// it gets the bean's fields.
		assertEquals("com.obrenor.common.action.description.sample.User", items.getNodes().get(0).getClassName());
		assertTrue(names(items.getNodes().get(0).getNodes()).contains("userName"));
		PropertyData array = node(page, "array");
		assertEquals("array", array.getType());
		// A generic array field resolves to bean elements too.
		assertTrue(names(array.getNodes().get(0).getNodes()).contains("userName"));
	}

	@Test
	void describesActionMappingClass() {
		ModuleData module = service.handler(UserAction.class);
		assertEquals("user", module.getKey());
		assertEquals("Users by action", module.getTitle());
		MethodData save = method(module, "save");
		// The class path /user and the method path save are joined into one action.
		assertEquals(Set.of("/user/save"), save.getActions());
		assertEquals(List.of("post"), save.getMethodTypes());
		// The two parameters, token and user, give a single node type, and node parameters are
		// sent as JSON.
		assertEquals(List.of("node"), save.getParameterTypes());
		assertEquals(List.of("application/json"), save.getContentTypes());

		List<PropertyData> roots = save.getParameters().stream().map(ParameterData::getProperty).collect(Collectors.toList());
		assertEquals(List.of("token", "user"), names(roots));
		PropertyData user = node(roots, "user");
		assertEquals("object", user.getType());
		assertEquals(List.of("age", "name"), names(user.getNodes()));
		assertEquals("user age", node(user.getNodes(), "age").getDescription());
		assertEquals("the saved address", save.getResult().getDescription());
		assertEquals(List.of("city"), names(save.getResult().getNodes()));
	}

	@Test
	void scansPackagesAndSourceModules() {
		List<ModuleData> modules = service.scanPackages("com.obrenor.common.action.description.sample");
		Set<String> keys = modules.stream().map(ModuleData::getKey).collect(Collectors.toCollection(TreeSet::new));
		// UserController is keyed by its full class name, and order comes from source only.
		// IgnoredController is not in the set.
		assertEquals(new TreeSet<>(List.of(UserController.class.getName(), "user", "order")), keys);
		ModuleData order = modules.stream().filter(m -> "order".equals(m.getKey())).findFirst().get();
		assertEquals("shop", order.getSuperKey());
		assertEquals("Orders", order.getTitle());
		// A module known only from source has no methods list.
		assertNull(order.getMethods());
	}

	@Test
	void readsCommentsAndTags() {
		assertEquals("User management", users.getTitle());
		// A single comment line serves as both title and description.
		assertEquals("User management", users.getDescription());
		assertEquals("system", users.getSuperKey());

		MethodData get = method(users, "get");
		assertEquals("Get a user", get.getTitle());
		// sources are read as UTF-8 whatever the default charset (the build sets another)
		assertEquals("List users (用户列表)", method(users, "list").getTitle());
		// a @param text over two lines keeps its first line
		assertEquals("the user id", get.getParameters().get(0).getProperty().getDescription());
		assertEquals("the user found", get.getResult().getDescription());
		assertEquals("Save a user", method(users, "save").getTitle());
		assertEquals("Check", method(users, "check").getTitle());
		// without a @return the description comes from the class comment
		assertEquals("A user of the system", method(users, "save").getResult().getDescription());

		PropertyData id = node(method(users, "save").getParameters().get(0).getProperty().getNodes(), "id");
		assertEquals("user id", id.getDescription());
		// The example value is read from the field's Javadoc.
		assertEquals("42", id.getExample());

		service.clear();
		// After clear, titles fall back to the simple class name, and reload brings the source
		// text back.
		assertEquals("UserController", service.handler(UserController.class).getTitle());
		service.getDocumentContext().getSourceBox().reload();
		assertEquals("User management", service.handler(UserController.class).getTitle());
	}

	@Test
	void leavesOutWhatIsIgnored() {
		// An ignored controller gives no module at all.
		assertNull(service.handler(IgnoredController.class));
		assertNull(method(users, "hidden"));
		// index 1 by tag, the third by DocIgnore
		assertEquals(List.of("name"), method(users, "find").getParameters().stream().map(p -> p.getProperty().getName()).collect(Collectors.toList()));
		List<String> fields = names(method(users, "save").getParameters().get(0).getProperty().getNodes());
		// Fields marked to be ignored are left out of the parameter tree.
		assertTrue(!fields.contains("password") && !fields.contains("secret"));
	}

	@Test
	void keepsValidationOfValidatedParameters() {
		List<PropertyData> valid = method(users, "save").getParameters().get(0).getProperty().getNodes();
		// A Size annotation that sets only max still reports min 0, because both Size rules read
		// the same annotation.
		assertEquals(List.of("NotNull:true", "Size.min:0", "Size.max:20"), validates(node(valid, "userName")));
		assertEquals(List.of("NotNull:true"), validates(node(valid, "id")));
		// both repeated Size annotations are read from their container
		assertEquals(List.of("Size.min:2", "Size.min:0", "Size.max:2147483647", "Size.max:8"), validates(node(valid, "code")));

		List<PropertyData> plain = method(users, "check").getParameters().get(0).getProperty().getNodes();
		// The same field on check's parameter has no rules, so rules are kept only for validated
		// parameters.
		assertEquals(List.of(), validates(node(plain, "userName")));

		// a constraint of another group is dropped, one without groups is kept
		List<PropertyData> grouped = method(users, "rename").getParameters().get(0).getProperty().getNodes();
		assertEquals(List.of(), validates(node(grouped, "id")));
		// Under rename, userName keeps the same rules as under save.
		assertEquals(List.of("NotNull:true", "Size.min:0", "Size.max:20"), validates(node(grouped, "userName")));
	}
}
