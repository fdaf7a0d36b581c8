#!/usr/bin/env python3
"""Finds which source files compile, and writes that set into pom.xml and README.md.

Run from the project's root: it first runs `mvn clean generate-resources` (which unpacks the AARs, runs aapt
and compiles R into target/classes). It compiles every tracked .kt and .java file of src/main/java (less the
decompiled R files and build/library-internals.txt) together with stubs/, drops the files with errors and
repeats until what is left compiles; then pom.xml's Kotlin <sourceDirs> and javac <excludes> and README's
"Outside the build" list (first-commit files only, with the names each still needs) are rewritten.
Compiler output of each round: target/buildset/log0, log1...
"""
import collections, glob, os, re, shutil, subprocess, sys

ROOT = os.getcwd()
SRC = ROOT + '/src/main/java'
OUT = ROOT + '/target/buildset'
FIRST = '75b77b4a9d1347399f778191aa27e0e072f2e60c'
MOVED = {'com/umeng/umzid/pro/t.java': 'com/umeng/pro/OnlineCarApi.java',
         # twins renamed to the names their callers use (and since renamed after what they are)
         'com/umeng/pro/PublishStrokeBean2.java': 'com/umeng/pro/PublishStrokeParams.java',
         'com/umeng/pro/ImageLoaderUtil.java': 'com/umeng/pro/UrlImageLoader.java',
         # first-commit files renamed after what they are
         'com/umeng/umzid/pro/s9.java': 'com/umeng/umzid/pro/RentCarInvoiceListPresenter.java',
         'com/umeng/umzid/pro/sc.java': 'com/umeng/umzid/pro/DriverAuthAtyPresenter.java',
         'com/umeng/umzid/pro/sd.java': 'com/umeng/umzid/pro/SearchCommonDriverRoutePresenter.java'}
R_FILE = re.compile(r'(^|/)R(\$\w+)?(\.\d+)?\.java$')
ERR = re.compile(r'^(?:e: )?(?:file://)?/?(\S+?\.(?:java|kt)):(\d+):(?:\d+:)? (?:error|e): (.*)$')
M2 = os.path.expanduser('~/.m2/repository/org/jetbrains')
KOTLINC = [M2 + p for p in (
    '/kotlin/kotlin-compiler-embeddable/2.1.0/kotlin-compiler-embeddable-2.1.0.jar',
    '/kotlin/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar',
    '/kotlin/kotlin-script-runtime/2.1.0/kotlin-script-runtime-2.1.0.jar',
    '/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
    '/kotlin/kotlin-daemon-embeddable/2.1.0/kotlin-daemon-embeddable-2.1.0.jar',
    '/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
    '/annotations/13.0/annotations-13.0.jar')] + [os.path.expanduser(
    '~/.m2/repository/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar')]
LOMBOK_PLUGIN = M2 + '/kotlin/kotlin-lombok-compiler-plugin-embeddable/2.1.0/kotlin-lombok-compiler-plugin-embeddable-2.1.0.jar'


def git(*args):
    return subprocess.run(['git', *args], capture_output=True, text=True, check=True).stdout


def rel(p):
    return os.path.relpath('/' + p.lstrip('/'), SRC)


def compile_set(cand, cp, stubs, it):
    """One round: Kotlin (seeing the Java in the set), then javac. Returns the files with errors and the log."""
    shutil.rmtree(OUT + '/k', ignore_errors=True); shutil.rmtree(OUT + '/j', ignore_errors=True)
    os.makedirs(OUT + '/k'); os.makedirs(OUT + '/j')
    kts = sorted(f for f in cand if f.endswith('.kt'))
    javas = sorted(f for f in cand if f.endswith('.java'))
    files = '\n'.join([SRC + '/' + f for f in kts + javas] + stubs) + '\n'
    with open(OUT + '/kargs', 'w') as fh:
        fh.write('-d\n%s/k\n-no-stdlib\n-no-reflect\n-nowarn\n-Xplugin=%s\n'
                 '-Xnullability-annotations=@android.annotation:warn\n-jvm-target\n1.8\n-cp\n%s\n'
                 % (OUT, LOMBOK_PLUGIN, ':'.join(cp)) + files)
    r = subprocess.run(['java', '-Xmx6g', '-cp', ':'.join(KOTLINC), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                        '@' + OUT + '/kargs'], capture_output=True, text=True,
                       cwd='/')  # from /, kotlinc names files by their full paths
    log = r.stdout + r.stderr
    bad = {'/' + m.group(1) for m in map(ERR.match, log.splitlines()) if m}
    if r.returncode and not bad:
        sys.exit(log[-3000:] + '\nkotlin failed without file errors')
    if not bad:
        lombok = [c for c in cp if '/lombok/' in c][0]
        with open(OUT + '/jargs', 'w') as fh:
            fh.write('-d\n%s/j\n-nowarn\n-Xmaxerrs\n100000\n-XDshould-stop.ifError=FLOW\n-encoding\nUTF-8\n'
                     '--release\n8\n-proc:full\n-processorpath\n%s\n-cp\n%s\n'
                     % (OUT, lombok, ':'.join(cp + [OUT + '/k'])) + '\n'.join(SRC + '/' + f for f in javas)
                     + '\n' + '\n'.join(stubs) + '\n')
        r = subprocess.run(['javac', '@' + OUT + '/jargs'], capture_output=True, text=True)
        log += r.stdout + r.stderr
        bad = {'/' + m.group(1) for m in map(ERR.match, log.splitlines()) if m}
        if r.returncode and not bad:
            sys.exit(log[-3000:] + '\njavac failed without file errors')
    open('%s/log%d' % (OUT, it), 'w').write(log)
    outside = [b for b in bad if not b.startswith(SRC)]
    if outside:
        sys.exit('errors in stubs/ (they must always compile): %s\nsee %s/log%d' % (outside, OUT, it))
    return {rel(b) for b in bad}, log


def needs(logs, inb):
    """For each file left out, the names its first errors name."""
    got = collections.OrderedDict()
    for log in logs:
        lines = log.splitlines()
        for i, line in enumerate(lines):
            m = ERR.match(line)
            if not m or not ('/' + m.group(1)).startswith(SRC) or rel(m.group(1)) in inb:
                continue
            msg, sym = m.group(3), None
            mm = re.search(r'package ([\w.]+) does not exist', msg) or re.search(r"unresolved reference '?(\w+)'?", msg)
            if mm:
                sym = mm.group(1)
            elif 'cannot find symbol' in msg:
                for k in lines[i + 1:i + 4]:
                    mm = re.match(r'\s*symbol:\s+(?:class|variable|method|interface)\s+(\w+)', k)
                    if mm:
                        sym = mm.group(1); break
            names = got.setdefault(rel(m.group(1)), [])
            sym = sym or msg.strip()[:60]
            if sym not in names:
                names.append(sym)
    return got


def main():
    subprocess.run(['mvn', '-B', '-q', 'clean', 'generate-resources'], check=True)
    os.makedirs(OUT, exist_ok=True)
    subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
                    '-Dmdep.outputFile=' + OUT + '/cp.txt'], check=True)
    cp = [c for c in open(OUT + '/cp.txt').read().strip().split(':') if not c.endswith('.aar')]
    cp.append(ROOT + '/target/classes')  # the AARs' classes and the compiled R
    library = {l.strip() for l in open(ROOT + '/build/library-internals.txt') if l.strip()}
    tracked = [l[len('src/main/java/'):] for l in git('ls-files', 'src/main/java').splitlines()]
    allf = sorted(f for f in tracked if f.endswith(('.java', '.kt')))
    cand = {f for f in allf if not R_FILE.search(f) and f not in library}
    stubs = sorted(glob.glob(ROOT + '/stubs/**/*.java', recursive=True))
    logs = []
    for it in range(40):
        bad, log = compile_set(cand, cp, stubs, it)
        logs.append(log)
        print('round %d: %d files, %d with errors' % (it, len(cand), len(bad)), flush=True)
        if not bad:
            break
        cand -= bad
    print('in the build: %d of %d' % (len(cand), len(allf)))

    pom = open(ROOT + '/pom.xml').read()
    kt = '\n'.join('                <sourceDir>${project.basedir}/src/main/java/%s</sourceDir>' % f
                   for f in allf if f.endswith('.kt') and f in cand)
    ex = '\n'.join('            <exclude>%s</exclude>' % f.replace('$$', '*')  # Maven reads $$ as $
                   for f in allf if f.endswith('.java') and f not in cand)
    pom = re.sub(r'(<!-- KOTLIN-IN-BUILD -->)(.*?)(\n\s*</sourceDirs>)', lambda m: m.group(1) + '\n' + kt + m.group(3), pom, flags=re.S)
    pom = re.sub(r'(<!-- OUTSIDE-THE-BUILD -->)(.*?)(\n\s*</excludes>)', lambda m: m.group(1) + '\n' + ex + m.group(3), pom, flags=re.S)
    open(ROOT + '/pom.xml', 'w').write(pom)

    first = [MOVED.get(f, f) for f in (l[len('src/main/java/'):] for l in git('ls-tree', '-r', '--name-only', FIRST, 'src/main/java').splitlines())]
    need = needs(logs, cand)
    rows = []
    for f in sorted(first):
        if f in cand:
            continue
        if R_FILE.search(f):
            rows.append('- `%s`: decompiled R; aapt makes R with the same numbers (public.xml)' % f)
        elif f in library:
            rows.append("- `%s`: a library's internal class under another name; the real library serves its callers" % f)
        elif need.get(f):
            rows.append('- `%s`: needs %s' % (f, ', '.join(need[f][:4])))
        else:
            rows.append('- `%s`: needs classes outside the build' % f)
    readme = open(ROOT + '/README.md').read()
    start = readme.index('## Outside the build')
    body = readme[start:]
    head = body[:body.index('\n- `') + 1]
    open(ROOT + '/README.md', 'w').write(readme[:start] + head + '\n'.join(rows) + '\n')
    print('first-commit files outside the build: %d' % len(rows))


if __name__ == '__main__':
    main()
