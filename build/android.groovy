// Android build steps Maven lacks, run by gmavenplus in generate-sources:
// 1. resolves the profile "android-libraries" as Gradle would (highest version wins, dependencyManagement pins),
//    taking the .aar where no .jar exists, unpacks each AAR and jetifies the pre-AndroidX ones;
// 2. compiles the resources with Debian's aapt into target/resources.apk, the app's R and one R per library;
// 3. hands the libraries' classes to the compilers and the tests, and the kept sources to both compilers.
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AetherArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.nio.file.*
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def system = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def remotes = project.remoteProjectRepositories
def pins = project.dependencyManagement?.dependencies?.collectEntries { ["${it.groupId}:${it.artifactId}", it.version] } ?: [:]
def skip = { String ga -> ga.startsWith('org.jetbrains.kotlin:kotlin-stdlib') || ga == 'org.jetbrains.kotlin:kotlin-bom' }

// 1. Resolution
def chosen = [:]   // ga -> version
def queue = project.model.profiles.find { it.id == 'android-libraries' }.dependencies.collect { "${it.groupId}:${it.artifactId}:${it.version}" }
def cmp = { String a, String b ->
    def pa = a.split(/[.\-]/), pb = b.split(/[.\-]/)
    for (int i = 0; i < Math.min(pa.length, pb.length); i++) {
        if (pa[i] == pb[i]) continue
        if (pa[i].isInteger() && pb[i].isInteger()) return pa[i].toInteger() <=> pb[i].toInteger()
        return pa[i] <=> pb[i]
    }
    pa.length <=> pb.length
}
while (queue) {
    def (g, a, v) = queue.remove(0).split(':')
    def ga = "$g:$a"
    if (skip(ga)) continue
    v = pins[ga] ?: v.replaceAll(/[\[\]()]/, '').split(',').find { it }
    if (chosen[ga] && cmp(chosen[ga], v) >= 0) continue
    chosen[ga] = v
    def desc = system.readArtifactDescriptor(repoSession, new ArtifactDescriptorRequest(new AetherArtifact("$g:$a:pom:$v"), remotes, null))
    desc.dependencies.findAll { it.scope in ['compile', 'runtime', ''] && !it.optional }.each {
        queue << "${it.artifact.groupId}:${it.artifact.artifactId}:${it.artifact.version}"
    }
}
chosen.keySet().findAll { it.endsWith('-jvm') && chosen[it[0..-5] + '-android'] }.each { chosen.remove(it) }

def libs = new File(target, 'android-libs')
def classpath = []
def aars = []   // [name, dir]
chosen.each { ga, v ->
    def (g, a) = ga.split(':')
    def file = null
    for (ext in ['jar', 'aar']) {
        try {
            file = system.resolveArtifact(repoSession, new ArtifactRequest(new AetherArtifact("$g:$a:$ext:$v"), remotes, null)).artifact.file
            break
        } catch (Exception ignored) { }
    }
    if (file == null) { log.debug("no classes for $ga:$v"); return }
    if (file.name.endsWith('.jar')) { classpath << file; return }
    def dir = new File(libs, "$g-$a")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists()) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(file).withCloseable { zip ->
            zip.entries().findAll { !it.directory }.each { e ->
                def out = new File(dir, e.name); out.parentFile.mkdirs()
                out.withOutputStream { it << zip.getInputStream(e) }
            }
        }
        jetifyIfNeeded(g, new File(dir, 'classes.jar'))
        fixResources(new File(dir, 'res'))
        stamp.text = v
    }
    if (new File(dir, 'classes.jar').exists()) classpath << new File(dir, 'classes.jar')
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { classpath << it }
    aars << [ga, dir]
}

def jetifyIfNeeded(String group, File jar) {
    if (!jar.exists() || group.startsWith('androidx') || group.startsWith('com.google.android.material')) return
    def usesSupport = new ZipFile(jar).withCloseable { zip ->
        zip.entries().any { !it.directory && it.name.endsWith('.class') && new String(zip.getInputStream(it).bytes, 'ISO-8859-1').contains('android/support/') }
    }
    if (!usesSupport) return
    def processorClass = Class.forName('com.android.tools.build.jetifier.processor.Processor')
    def configClass = Class.forName('com.android.tools.build.jetifier.core.config.ConfigParser')
    def config = configClass.getField('INSTANCE').get(null).loadDefaultConfig()
    def companion = processorClass.getField('Companion').get(null)
    def processor = companion.createProcessor(config, false, false, false, null, null)
    def out = new File(jar.parentFile, 'classes-jetified.jar')
    def fileMapping = Class.forName('com.android.tools.build.jetifier.processor.FileMapping')
    processor.transform([fileMapping.newInstance(jar, out)] as Set, false)
    jar.delete(); out.renameTo(jar)
}

// aapt v1 rejects some aapt2-only syntax in today's library resources: rewrite it.
def fixResources(File res) {
    if (!res.exists()) return
    def macros = [:]
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml') || !f.parentFile.name.startsWith('values')) return
        f.text.findAll(/<macro name="([^"]+)">([^<]*)<\/macro>/) { all, n, v -> macros[n] = v.trim() }
    }
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def t = f.text, o = t
        t = t.replaceAll(/(?s)<macro name="[^"]+">[^<]*<\/macro>/, '')
        macros.each { n, v -> t = t.replace("@macro/$n", v) }
        t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
        t = t.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1').replaceAll(/<attr format="[^"]*"\s+(name="android:)/, '<attr $1')
        if (f.parentFile.name.startsWith('layout')) t = t.replaceAll(/"@id\//, '"@+id/')
        t = t.replaceAll(/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
        t = t.replaceAll(/<item name="android:windowLayoutInDisplayCutoutMode">always<\/item>/, '')
        if (t != o) f.text = t
    }
}

// 2. Resources
def frameworkRes = '/usr/share/android-framework-res/framework-res.apk'
def androidAll = project.artifacts.find { it.artifactId == 'android-all' }.file
def stubApk = new File(target, 'android-stub/stub.apk')
if (!stubApk.exists()) {
    // A package "android" with each public resource android-all has and API 29's framework-res lacks, at its real id.
    def known = [] as Set
    def dump = ['aapt', 'dump', 'resources', frameworkRes].execute().text
    dump.eachLine { l -> def m = l =~ /spec resource 0x[0-9a-f]+ android:(\w+)\/(\w+)/; if (m) known << "${m[0][1]}/${m[0][2]}" }
    def loader = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
    def values = new StringBuilder('<resources>\n'), publics = new StringBuilder('<resources>\n')
    ['attr', 'color', 'dimen', 'string', 'integer', 'bool', 'id', 'drawable'].each { type ->
        def fields = loader.loadClass("android.R\$$type").declaredFields
        def mainCode = fields.collect { (it.getInt(null) >> 16) & 0xff }.countBy { it }.max { it.value }.key
        fields.findAll { !known.contains("$type/${it.name}") && ((it.getInt(null) >> 16) & 0xff) == mainCode }.each {
            def n = it.name
            values << [attr: "<attr name=\"$n\" format=\"reference|string|color|boolean|integer|float|dimension|fraction\"/>",
                       color: "<color name=\"$n\">#000</color>", dimen: "<dimen name=\"$n\">0dp</dimen>",
                       string: "<string name=\"$n\"></string>", integer: "<integer name=\"$n\">0</integer>",
                       bool: "<bool name=\"$n\">false</bool>", id: "<item type=\"id\" name=\"$n\"/>",
                       drawable: "<drawable name=\"$n\">#0000</drawable>"][type] << '\n'
            publics << "<public type=\"$type\" name=\"$n\" id=\"0x${Integer.toHexString(it.getInt(null))}\"/>\n"
        }
    }
    def stubDir = stubApk.parentFile
    new File(stubDir, 'res/values').mkdirs()
    new File(stubDir, 'res/values/values.xml').text = values.append('</resources>\n').toString()
    new File(stubDir, 'res/values/public.xml').text = publics.append('</resources>\n').toString()
    new File(stubDir, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
    run(['aapt', 'package', '-f', '-x', '-M', "$stubDir/AndroidManifest.xml", '-S', "$stubDir/res", '-F', stubApk.path])
}

def gen = new File(target, 'generated-sources/r')
gen.deleteDir(); gen.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--min-sdk-version', '23', '--target-sdk-version', '34',
           '-M', "$base/src/main/AndroidManifest.xml", '-I', frameworkRes, '-I', stubApk.path, '-J', gen.path,
           '--output-text-symbols', target.path, '-F', "$target/resources.apk", '-S', "$base/src/main/res"]
aars.each { ga, dir -> if (new File(dir, 'res').exists()) cmd += ['-S', "$dir/res"] }
run(cmd)

// One R per library package, with the symbols its R.txt names and the ids the app's R.txt gives them.
def ids = [:]
new File(target, 'R.txt').eachLine { l -> def p = l.split(' ', 4); ids["${p[1]}/${p[2]}"] = [p[0], p[3]] }
aars.each { ga, dir ->
    def rTxt = new File(dir, 'R.txt'), manifest = new File(dir, 'AndroidManifest.xml')
    if (!rTxt.exists() || rTxt.length() == 0) return
    def pkg = (manifest.text =~ /package="([^"]+)"/)[0][1]
    def types = [:].withDefault { [] }
    rTxt.eachLine { l ->
        def p = l.split(' ', 4)
        def entry = ids["${p[1]}/${p[2]}"]
        if (entry) types[p[1]] << "public static ${entry[0]} ${p[2]} = ${entry[1]};"
    }
    def out = new File(gen, pkg.replace('.', '/') + '/R.java')
    if (out.exists()) return
    out.parentFile.mkdirs()
    out.text = "package $pkg;\npublic final class R {\n" + types.collect { t, lines ->
        "  public static final class $t {\n" + lines.collect { "    $it" }.join('\n') + '\n  }\n'
    }.join() + '}\n'
}

def run(List cmd) {
    def p = cmd.collect { it.toString() }.execute()
    def err = new StringBuffer(); p.consumeProcessErrorStream(err); p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("${cmd[0..1].join(' ')} failed:\n$err")
}

// 3. Class path and sources
def handler = new DefaultArtifactHandler('jar'); handler.addedToClasspath = true
def artifacts = new LinkedHashSet(project.artifacts)
classpath.eachWithIndex { File f, int i ->
    def art = new DefaultArtifact('android.libs', f.parentFile.name + '-' + f.name.replace('.jar', '') + "-$i", '1', 'compile', 'jar', null, handler)
    art.file = f
    artifacts << art
}
project.setResolvedArtifacts(artifacts)
new File(target, 'classpath.txt').text = (["$target/test-classes", "$target/classes"] + artifacts.collect { it.file.path }).join(File.pathSeparator)

// The kept sources, as one tree of links that both kotlinc and javac read.
def srcRoot = new File(base, 'src/main/java').toPath()
def excluded = project.properties.excludedSources.trim().split(/\s+/).collect { FileSystems.default.getPathMatcher("glob:$it") }
def kept = new File(target, 'kept-sources')
kept.deleteDir()
Files.walk(srcRoot).filter { Files.isRegularFile(it) }.each { Path p ->
    def rel = srcRoot.relativize(p)
    if (excluded.any { it.matches(rel) }) return
    def link = kept.toPath().resolve(rel.toString())
    Files.createDirectories(link.parent)
    Files.createSymbolicLink(link, p)
}
project.compileSourceRoots.clear()
[kept.path, gen.path, "$base/stubs/java"].each { project.addCompileSourceRoot(it) }
project.addTestCompileSourceRoot("$base/stubs/server")
