/*
 * Builds, once when the class is first loaded, a static catalogue of service interfaces and their
 * methods taken from the Spring application context, and offers lookups and reflection helpers
 * around it. The static initializer walks every bean, collects first interfaces that carry
 * ApiService, and turns each one that also has Desc into a ServiceModel holding an ItemModel per
 * method, with field models for the first parameter type and for the "data" part of the return
 * type. Both static lists are filled only by that initializer, so the Spring context must already
 * be set up when this class is first touched. findServiceModel, findItemModel and
 * getServiceModelListByApi read the catalogue. setFieldValue and getFieldValue convert between
 * strings and bean properties through setter and getter names.
 */
package com.mivevan.jiannong.service.client.doc;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.ApiService;
import com.dalvivia.commons.service.domain.Desc;
import com.dalvivia.commons.service.domain.Sign;
import com.dalvivia.commons.util.SimpleTypeParser;
import com.mivevan.jiannong.common.utils.AopTargetUtils;
import com.mivevan.jiannong.common.utils.SpringContextUtil;
import com.mivevan.jiannong.service.client.doc.model.FieldModel;
import com.mivevan.jiannong.service.client.doc.model.ItemModel;
import com.mivevan.jiannong.service.client.doc.model.OptionItem;
import com.mivevan.jiannong.service.client.doc.model.ServiceModel;
import com.mivevan.jiannong.service.common.annotation.Alias;
import com.mivevan.jiannong.service.common.model.PageInfo;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;
import com.mivevan.jiannong.service.common.utils.EnumUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import javassist.ClassClassPath;
import javassist.ClassPool;
import javassist.CtMethod;

import javax.validation.constraints.Size;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import org.springframework.beans.BeanUtils;
import org.springframework.context.ApplicationContext;

public class ApiServiceModelMgr {
    /**
     * The catalogue, with one ServiceModel per collected interface that has Desc and declares at
     * least one method, in the order the interfaces were collected.
     */
    private static List<ServiceModel> serviceModelList = new ArrayList<>();


    /**
     * Interfaces gathered in the first pass. The same interface is added once per matching bean,
     * so two beans sharing it give two ServiceModels with the same name.
     */
    private static List<Class> services = new ArrayList<>();

    static {
        // If the context is not available yet, this line fails and the class cannot be initialized
        // at all.
        ApplicationContext ctx = SpringContextUtil.getApplicationContext();
        String[] beanNames = ctx.getBeanDefinitionNames();
        for (String bean : beanNames) {
            Object service;
            try {
                // A bean that cannot be fetched is printed and skipped. The scan then goes on with
                // the rest.
                service = ctx.getBean(bean);
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            try {
                // Only the package check uses the object returned by AopTargetUtils.getTarget. If
                // that call throws, the error is printed and the bean is not skipped, so it still
                // reaches the interface check below.
                Class<?> aClass = AopTargetUtils.getTarget(service).getClass();
                if (!aClass.getName().startsWith("com.mivevan.jiannong.service")) {
                    continue;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The interface check uses the bean's own runtime class, not the unwrapped target.
                // Only its first interface is examined, so an ApiService interface listed second
                // is never collected.
                Class<?> implClass = Class.forName(service.getClass().getName());
                Class<?>[] interfaces = implClass.getInterfaces();
                if (interfaces != null && interfaces.length >= 1) {
                    Class<?> aClass = interfaces[0];
                    if (aClass.isAnnotationPresent(ApiService.class)) {
                        services.add(aClass);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        for (Class<?> aClass : services) {
            try {
                // Collected interfaces without Desc produce no ServiceModel and never appear in
                // any lookup.
                if (aClass.isAnnotationPresent(Desc.class)){

                    ServiceModel sm = new ServiceModel();

                    // services only ever holds interfaces with ApiService, so open is true for
                    // every model built here. Per-method visibility is decided at the item level.
                    sm.setOpen(aClass.isAnnotationPresent(ApiService.class));

                    sm.setDesc(aClass.getAnnotation(Desc.class).value());
                    sm.setName(aClass.getSimpleName());
                    sm.setServiceType(aClass);

                    // The interface's simple name doubles as the bean name recorded on the model
                    // and on each item.
                    String serviceName = aClass.getSimpleName();
                    sm.setServiceBeanName(serviceName);

                    // Javassist reads the interface's class file to list the methods it declares
                    // itself, leaving out inherited ones. ClassClassPath lets the default pool
                    // find that class through the interface's own loader.
                    ClassPool pool = ClassPool.getDefault();
                    pool.appendClassPath(new ClassClassPath(aClass));
                    CtMethod[] methods = pool.get(aClass.getName()).getDeclaredMethods();

                    // An interface that declares no methods is dropped here, before any
                    // ServiceModel is added.
                    if (methods == null || methods.length == 0) {
                        continue;
                    }
                    List<ItemModel> items = new ArrayList<>();

                    for (CtMethod method : methods) {
                        // Each Javassist method is matched back to a reflective Method by name
                        // only. Overloads of one name all resolve to the same Method, which gives
                        // duplicate items.
                        Method reflectMethod = findMethod(aClass, method.getName());
                        if (reflectMethod == null) {
                            continue;
                        }
                        ItemModel item = new ItemModel();
                        item.setName(reflectMethod.getName());

                        item.setOpen(reflectMethod.isAnnotationPresent(ApiService.class));

                        item.setMethodType(reflectMethod);
                        item.setMethod(reflectMethod.getName());
                        item.setServiceType(aClass);
                        item.setServiceBeanName(serviceName);
                        String desc;
                        if (reflectMethod.isAnnotationPresent(Desc.class)) {
                            desc = reflectMethod.getAnnotation(Desc.class).value();
                        } else {
                            desc = reflectMethod.getName();
                        }
                        item.setDesc(desc);

                        // Only the first parameter is described. A method with no parameters
                        // leaves parameterType null and is never added to items.
                        Class parameterType = null;
                        Class[] parameterTypes = reflectMethod.getParameterTypes();
                        if (parameterTypes != null && parameterTypes.length > 0) {
                            parameterType = parameterTypes[0];
                            item.setEvtType(parameterType);
                        }

                        Class<?> returnType = reflectMethod.getReturnType();

                        if (returnType != null) {
                            item.setRespType(returnType);

                            //params
                            if (parameterType != null) {
                                // A simple value such as a Long or a String has no fields to describe.
                                List<FieldModel> fieldModelList = BeanUtils.isSimpleValueType(parameterType) ? new ArrayList<FieldModel>() : buildFieldModel(parameterType);
                                try {
                                    // The return type is walked for a member named "data". If it
                                    // is a PageInfo, the element type of its "records" list
                                    // becomes the data type. Otherwise the resolved type of "data"
                                    // is described. Any failure here is only printed, and the item
                                    // is still added with its parameter fields.
                                    SimpleTypeParser.FieldInfo fieldInfo = new SimpleTypeParser().parseReturnType(reflectMethod);
                                    List<SimpleTypeParser.FieldInfo> firstFields = fieldInfo.getSubList();

                                    for(SimpleTypeParser.FieldInfo firstField : firstFields){
                                        // Example: for a return type whose "data" member is a
                                        // PageInfo, the walk goes down to "records" and uses that
                                        // list's element class. Any other "data" is described as
                                        // its own class.
                                        if("data".equals(firstField.getName()) && firstField.getValueType().equals(PageInfo.class)){
                                            List<SimpleTypeParser.FieldInfo> pageFields = firstField.getSubList();
                                            for(SimpleTypeParser.FieldInfo secondField : pageFields){
                                                if("records".equals(secondField.getName())){
                                                    // The first sub-entry of "records" is taken as the
                                                    // list's element type, and the cast needs it to be a
                                                    // plain Class.
                                                    Type valueType = secondField.getSubList().get(0).getValueType();
                                                    List<FieldModel> dataFields = buildFieldModel((Class) valueType);
                                                    item.setDataFields(dataFields);
                                                    item.setDataType((Class) valueType);
                                                }
                                            }
                                        }else if("data".equals(firstField.getName())){
                                            List<FieldModel> dataFields = buildFieldModel((Class) firstField.getValueType());
                                            item.setDataFields(dataFields);

                                            item.setDataType((Class) firstField.getValueType());
                                        }
                                    }

                                }catch (Exception e){
                                    e.printStackTrace();
                                }


                                item.setEvtFields(fieldModelList);
                                items.add(item);
                            }
                        }
                    }
                    // A model is still added when every method was skipped, and then it carries an
                    // empty item list.
                    sm.setItems(items);
                    serviceModelList.add(sm);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Scans the public methods, inherited ones included, and returns the first one with the name.
     * The parameter list is not looked at, and null is returned when nothing matches.
     */
    public static Method findMethod(Class<?> aClass, String methodName) {
        Method[] methods = aClass.getMethods();
        for (Method method : methods) {
            if (method.getName().equals(methodName)) {
                return method;
            }
        }
        return null;
    }

    /**
     * Matches on the interface's simple name and returns the first model. It returns null when no
     * model has that name.
     */
    public static ServiceModel findServiceModel(String service) {
        for (ServiceModel model : serviceModelList) {
            if (model.getName().equals(service)) {
                return model;
            }
        }
        return null;
    }

    /**
     * When several models share a service name, it keeps looking in later ones until one has the
     * method. The first item with that method name wins.
     */
    public static ItemModel findItemModel(String service, String method) {
        for (ServiceModel sm : serviceModelList) {
            if (!sm.getName().equals(service)) {
                continue;
            }
            for (ItemModel model : sm.getItems()) {
                if (model.getMethod().equals(method)) {
                    return model;
                }
            }
        }
        return null;
    }

    /**
     * Needs a public no-argument constructor, because the fresh instance supplies each field's
     * default value through its getter. Only fields declared on the class itself are described,
     * static ones included, apart from serialVersionUID.
     */
    public static List<FieldModel> buildFieldModel(Class parameterType) throws Exception {
        List<FieldModel> fieldModelList = new ArrayList<>();
        Object paramObj = parameterType.newInstance();
        Field[] declaredFields = parameterType.getDeclaredFields();
        Field.setAccessible(declaredFields, true);
        for (Field field : declaredFields) {
            if (field.getName().equals("serialVersionUID")) {
                continue;
            }

            FieldModel fm = new FieldModel();

            fm.setName(field.getName());
            // fieldDesc is the bare Desc text or the field name. desc below also appends an enum's
            // code list.
            fm.setFieldDesc(field.isAnnotationPresent(Desc.class) ? field.getAnnotation(Desc.class).value() : field.getName());
            fm.setFieldType(field.getType());

            fm.setDesc(ApiServiceModelMgr.getDesc(field));
            // The default is the getter's result as a string. It is null when the getter is
            // missing or fails, because getFieldValue swallows errors.
            fm.setDef(ApiServiceModelMgr.getFieldValue(field.getName(), paramObj));
            fm.setNeedSign(field.isAnnotationPresent(Sign.class));
            // Any field without NotNull is reported as nullable.
            fm.setNullable(field.isAnnotationPresent(NotNull.class) ? false : true);
            // @Size's max gives the length. -1 means no limit was declared.
            fm.setLength(field.isAnnotationPresent(Size.class) ? field.getAnnotation(Size.class).max() : -1);
            fm.setRegex(field.isAnnotationPresent(Pattern.class) ? field.getAnnotation(Pattern.class).regexp() : null);
            fm.setField(field);
            fm.setIgnore(field.isAnnotationPresent(Ignore.class) ? field.getAnnotation(Ignore.class).value() : null);
            fm.setAlias(field.isAnnotationPresent(Alias.class) ? field.getAnnotation(Alias.class).value() : null);
            boolean isEnum = field.getType().isEnum();
            if (isEnum) {
                List<String[]> enumList = EnumUtil.getEnumList(field.getType());
                OptionItem[] options = new OptionItem[enumList.size()];
                for (int i = 0; i < options.length; i++) {
                    // Each option shows element 2 with element 1 in brackets and submits element
                    // 1. An entry {x, "1", "A"} gives the label "A[1]" and the value "1".
                    options[i] = new OptionItem(enumList.get(i)[2] + "[" + enumList.get(i)[1] + "]", enumList.get(i)[1]);
                }
                fm.setOptions(options);
            }

            fieldModelList.add(fm);

            Class<?> fieldType = field.getType();
            TypeVariable<? extends Class<?>>[] typeParameters = fieldType.getTypeParameters();
            if(typeParameters != null && typeParameters.length > 0){
                Type type = typeParameters[0].getBounds()[0];
            }

        }

        // Only a direct ServiceQueryEvt superclass adds its fields, with no name prefix. A deeper
        // inheritance chain adds none of them.
        if(ServiceQueryEvt.class.equals(parameterType.getSuperclass())){
            fieldModelList.addAll(buildSecondFieldModel(null, ServiceQueryEvt.class));
        }


        return fieldModelList;
    }

    /**
     * Describes every declared field of clazz, with firstName glued on directly, so "page" and
     * "Size" give "pageSize". Unlike buildFieldModel, it keeps serialVersionUID and sets neither
     * fieldDesc nor needSign.
     */
    private static List<FieldModel> buildSecondFieldModel(String firstName, Class clazz) throws Exception {
        List<FieldModel> fieldModelList = new ArrayList<>();
        Field[] declaredFields = clazz.getDeclaredFields();
        Field.setAccessible(declaredFields, true);
        // The instance is created after the fields are listed, so clazz also needs a public
        // no-argument constructor.
        Object paramObj = clazz.newInstance();
        for (Field field : declaredFields) {
            FieldModel fm = new FieldModel();
            fm.setName((firstName != null ? firstName : "") + field.getName());
            fm.setFieldType(field.getType());
            fm.setDesc(ApiServiceModelMgr.getDesc(field));
            fm.setDef(ApiServiceModelMgr.getFieldValue(field.getName(), paramObj));
            fm.setNullable(field.isAnnotationPresent(NotNull.class) ? false : true);
            fm.setLength(field.isAnnotationPresent(Size.class) ? field.getAnnotation(Size.class).max() : -1);
            fm.setRegex(field.isAnnotationPresent(Pattern.class) ? field.getAnnotation(Pattern.class).regexp() : null);
            fm.setField(field);
            fm.setIgnore(field.isAnnotationPresent(Ignore.class) ? field.getAnnotation(Ignore.class).value() : null);
            fm.setAlias(field.isAnnotationPresent(Alias.class) ? field.getAnnotation(Alias.class).value() : null);
            boolean isEnum = field.getType().isEnum();
            if (isEnum) {
                List<String[]> enumList = EnumUtil.getEnumList(field.getType());
                OptionItem[] options = new OptionItem[enumList.size()];
                for (int i = 0; i < options.length; i++) {
                    options[i] = new OptionItem(enumList.get(i)[2] + "[" + enumList.get(i)[1] + "]", enumList.get(i)[1]);
                }
                fm.setOptions(options);
            }

            fieldModelList.add(fm);
        }
        return fieldModelList;
    }

    /**
     * Builds the text from the Desc value or the field name. For an enum it appends code-label
     * pairs inside full-width parentheses.
     */
    private static String getDesc(Field field) {
        String desc;
        if (field.isAnnotationPresent(Desc.class)) {
            desc = field.getAnnotation(Desc.class).value();
        } else {
            desc = field.getName();
        }
        boolean isEnum = field.getType().isEnum();
        if (isEnum) {
            List<String[]> enumList = EnumUtil.getEnumList(field.getType());
            String enumStr = "";
            for (String[] e : enumList) {
                // Every pair starts with a comma, and substring(1) then drops the first one.
                // Entries ("1","A") and ("2","B") give "（1-A,2-B）". An enum list with no entries
                // makes that substring call throw, since the string is empty.
                enumStr += ("," + e[1] + "-" + e[2]);
            }
            desc += "（" + enumStr.substring(1) + "）";
        }
        return desc;
    }


    /**
     * Returns the shared list itself, so changes made by callers affect every later lookup.
     */
    public static List<ServiceModel> getServiceModelList() {
        return serviceModelList;
    }

    /**
     * Returns copies of the open service models that keep only their open items. Services left
     * with no open items are dropped.
     */
    public static List<ServiceModel> getServiceModelListByApi() {
        List<ServiceModel> list = new ArrayList<>();
        for (ServiceModel serviceModel : serviceModelList) {
            if (serviceModel.getOpen() == null || !serviceModel.getOpen()) {
                continue;
            }
            ServiceModel newModel = new ServiceModel();
            // copyProperties makes a shallow copy, so the items list and the ItemModel objects are
            // still the originals until setItems replaces the list.
            BeanUtils.copyProperties(serviceModel, newModel);

            List<ItemModel> itemModels = new ArrayList<>();
            for (ItemModel itemModel : serviceModel.getItems()) {
                if (itemModel.getOpen() == null || !itemModel.getOpen()) {
                    continue;
                }
                itemModels.add(itemModel);
            }
            if (!itemModels.isEmpty()) {
                newModel.setItems(itemModels);
                list.add(newModel);
            }
        }
        return list;
    }

    /**
     * The setter is looked up with fieldClass as its exact parameter type, so Integer does not
     * find a setter taking int. A missing setter throws NoSuchMethodException.
     */
    public static void setFieldValue(String field, Class fieldClass, String value, Object obj) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, ParseException, Exception {
        Class clazz = obj.getClass();
        // A leading "is" is dropped only when an upper-case letter follows. "isOpen" looks up
        // setOpen, while "is1" looks up setIs1.
        if (field.startsWith("is") && field.length() > 2 && Character.isUpperCase(field.charAt(2))) {
            field = field.substring(2, field.length());
        }
        // Example: "userName" becomes setUserName.
        String methodName = "set" + field.substring(0, 1).toUpperCase() + field.substring(1, field.length());
        Method method = clazz.getMethod(methodName, fieldClass);
        // A String is passed on as given, null or empty included. Every other type returns early
        // on null or an empty string, and an unlisted type sets nothing.
        if (String.class.equals(fieldClass)) {
            method.invoke(obj, value);
        } else {
            if (isEmpty(value)) {
                return;
            }
            if (Integer.class.equals(fieldClass)) {
                method.invoke(obj, Integer.valueOf(value));
            } else if (Long.class.equals(fieldClass)) {
                method.invoke(obj, Long.valueOf(value));
            } else if (Short.class.equals(fieldClass)) {
                method.invoke(obj, Short.valueOf(value));
            } else if (Float.class.equals(fieldClass)) {
                method.invoke(obj, Float.valueOf(value));
            } else if (Double.class.equals(fieldClass)) {
                method.invoke(obj, Double.valueOf(value));
            } else if (Byte.class.equals(fieldClass)) {
                method.invoke(obj, Byte.valueOf(value));
            } else if (Boolean.class.equals(fieldClass)) {
                method.invoke(obj, Boolean.valueOf(value));
            } else if (Date.class.equals(fieldClass)) {
                // Dates must match yyyy-MM-dd HH:mm:ss. A blank string after trimming passes null
                // to the setter.
                method.invoke(obj, stringConvertDate("yyyy-MM-dd HH:mm:ss", value));

            } else if (fieldClass.isEnum()) {
                // The value must be an exact constant name. Otherwise Enum.valueOf throws
                // IllegalArgumentException.
                method.invoke(obj, Enum.valueOf(fieldClass.asSubclass(Enum.class), value.toString()));
            }else if (fieldClass.isArray()) {
                // The element class comes from the array's JVM name, so "[Ljava.lang.Integer;"
                // becomes "java.lang.Integer". Only the object element types listed below are
                // filled in.
                String typeName = fieldClass.getName().replace("[L", "").replace(";", "");
                Class typeClass = Class.forName(typeName);
                // StringTokenizer drops empty tokens, so "1##2" gives two elements, not three.
                String[] arrStr = splitString(value, "#");
                if (String.class.equals(typeClass)) {
                    // Wrapping the array in Object[] makes invoke pass it as the single argument
                    // instead of spreading it as varargs.
                    method.invoke(obj, new Object[]{arrStr});
                } else if (Integer.class.equals(typeClass)) {
                    Integer[] arr = new Integer[arrStr.length];
                    for (int i = 0; i < arrStr.length; i++) {
                        arr[i] = Integer.valueOf(arrStr[i]);
                    }
                    method.invoke(obj, new Object[]{arr});
                } else if (Long.class.equals(typeClass)) {
                    Long[] arr = new Long[arrStr.length];
                    for (int i = 0; i < arrStr.length; i++) {
                        arr[i] = Long.valueOf(arrStr[i]);
                    }
                    method.invoke(obj, new Object[]{arr});
                } else if (Short.class.equals(typeClass)) {
                    Short[] arr = new Short[arrStr.length];
                    for (int i = 0; i < arrStr.length; i++) {
                        arr[i] = Short.valueOf(arrStr[i]);
                    }
                    method.invoke(obj, new Object[]{arr});
                } else if (Float.class.equals(typeClass)) {
                    Float[] arr = new Float[arrStr.length];
                    for (int i = 0; i < arrStr.length; i++) {
                        arr[i] = Float.valueOf(arrStr[i]);
                    }
                    method.invoke(obj, new Object[]{arr});
                } else if (Double.class.equals(typeClass)) {
                    Double[] arr = new Double[arrStr.length];
                    for (int i = 0; i < arrStr.length; i++) {
                        arr[i] = Double.valueOf(arrStr[i]);
                    }
                    method.invoke(obj, new Object[]{arr});
                } else if (Byte.class.equals(typeClass)) {
                    Byte[] arr = new Byte[arrStr.length];
                    for (int i = 0; i < arrStr.length; i++) {
                        arr[i] = Byte.valueOf(arrStr[i]);
                    }
                    method.invoke(obj, new Object[]{arr});
                } else if (Boolean.class.equals(typeClass)) {
                    Boolean[] arr = new Boolean[arrStr.length];
                    for (int i = 0; i < arrStr.length; i++) {
                        arr[i] = Boolean.valueOf(arrStr[i]);
                    }
                    method.invoke(obj, new Object[]{arr});
                } else if (Date.class.equals(typeClass)) {
                    Date[] arr = new Date[arrStr.length];
                    for (int i = 0; i < arrStr.length; i++) {
                        arr[i] = stringConvertDate("yyyy-MM-dd HH:mm:ss", arrStr[i]);
                    }
                    method.invoke(obj, new Object[]{arr});
                }
            }
        }
    }

    /**
     * Parses s into the wrapper type named by type. Types not listed get the string back
     * unchanged, and a bad number throws NumberFormatException.
     */
    private static Object getValue(String s, Class type) throws Exception {
        Object o = s;
        if (Integer.class.equals(type)) {
            o = Integer.valueOf(s);
        } else if (Long.class.equals(type)) {
            o = Long.valueOf(s);
        } else if (Short.class.equals(type)) {
            o = Short.valueOf(s);
        } else if (Float.class.equals(type)) {
            o = Float.valueOf(s);
        } else if (Double.class.equals(type)) {
            o = Double.valueOf(s);
        } else if (Byte.class.equals(type)) {
            o = Byte.valueOf(s);
        } else if (Boolean.class.equals(type)) {
            o = Boolean.valueOf(s);
        } else if (Date.class.equals(type)) {

        }
        return o;
    }

    /**
     * Returns null for null inputs, a missing getter, or any failure during the call. Dates are
     * formatted as yyyy-MM-dd HH:mm:ss, and everything else uses toString.
     */
    public static String getFieldValue(String field, Object obj) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        if (field == null || obj == null) {
            return null;
        }
        Class clazz = obj.getClass();

        // The same "is" stripping as in setFieldValue. "isOpen" calls getOpen, so a property
        // exposed only through an is-prefixed getter yields null.
        if (field.startsWith("is") && field.length() > 2 && Character.isUpperCase(field.charAt(2))) {
            field = field.substring(2, field.length());
        }
        Object value = null;
        try {
            String methodName = "get" + field.substring(0, 1).toUpperCase() + field.substring(1, field.length());
            Method method = clazz.getMethod(methodName);
            value = method.invoke(obj);
            if (value != null && value instanceof Date) {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) value);
            }
        } catch (Exception e) {
        }
        return value != null ? value.toString() : null;
    }

    /**
     * Tries the given loader first, then the system loader. It throws IOException when neither
     * finds the resource.
     */
    private static InputStream getResourceAsStream(ClassLoader loader, String resource) throws IOException {
        InputStream in = null;
        if (loader != null) {
            in = loader.getResourceAsStream(resource);
        }
        if (in == null) {
            in = ClassLoader.getSystemResourceAsStream(resource);
        }
        if (in == null) {
            throw new IOException("Could not find resource " + resource);
        }
        return in;
    }

    /**
     * Loads the resource through the thread's context class loader and closes the stream once
     * loading returns.
     */
    private static Properties getResourceAsProperties(String resource) throws IOException {
        Properties props = new Properties();
        InputStream in = getResourceAsStream(resource);
        props.load(in);
        in.close();
        return props;
    }

    /**
     * Uses the calling thread's context class loader, so the result depends on which thread calls
     * it.
     */
    public static InputStream getResourceAsStream(String resource) throws IOException {
        return getResourceAsStream(Thread.currentThread().getContextClassLoader(), resource);
    }


    /**
     * Only null or a zero-length string counts as empty. Whitespace does not.
     */
    public static boolean isEmpty(String string) {
        return string == null || string.length() == 0;
    }

    /**
     * Each character in delim is a separator, and empty tokens are skipped. A null str or delim
     * gives an empty array.
     */
    public static String[] splitString(String str, String delim) {
        String[] ss;
        if (str != null && delim != null) {
            StringTokenizer st = new StringTokenizer(str, delim);
            List<String> list = new ArrayList<String>();
            while (st.hasMoreTokens()) {
                list.add(st.nextToken());
            }
            ss = list.toArray(new String[list.size()]);
        } else {
            ss = new String[0];
        }
        return ss;
    }

    /**
     * A null or blank date string yields null. A new formatter is made on each call, and parse
     * reads from the start of the string, stopping where the pattern ends.
     */
    public static final Date stringConvertDate(String aMask, String strDate) throws ParseException {
        Date date = null;
        if (strDate == null || strDate.trim().length() < 1) {
            return date;
        }
        SimpleDateFormat df = new SimpleDateFormat(aMask);
        try {
            date = df.parse(strDate);
        } catch (ParseException pe) {
            // The rethrown exception keeps the message and error offset but does not carry the
            // original exception as its cause.
            throw new ParseException(pe.getMessage(), pe.getErrorOffset());
        }
        return date;
    }


}
